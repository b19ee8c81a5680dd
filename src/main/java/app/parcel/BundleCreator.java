package app.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import parcelutil.ParcelHelper;

public final class BundleCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel in) {
		// Fields are read up to the end offset from the header; only field id 2 fills the bundle,
		// so data stays null if absent.
		int end = ParcelHelper.validateHeader(in);
		Bundle data = null;

		while (in.dataPosition() < end) {
			int next = in.readInt();
			// the low 16 bits of the field header carry the field id
			int id = 0xffff & next;

			switch (id) {
			case 2:
				data = ParcelHelper.readBundle(in, next);
				break;
			default:
				// Unknown field ids are skipped so later fields still line up.
				ParcelHelper.skipField(in, next);
				break;
			}
		}

		ParcelHelper.ensureAtEnd(in, end);
		return new BundleHolder(data);
	}

	@Override
	public final Object[] newArray(int size) {
		return new BundleHolder[size];
	}
}
