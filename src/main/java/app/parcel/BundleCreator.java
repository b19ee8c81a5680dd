/*
 * Rebuilds a RemoteMessage from a parcel in the safe-parcel layout: the header gives the end
 * position, field 2 is read as the message's Bundle, other fields are skipped, and ensureAtEnd
 * checks the reader stopped exactly at that end.
 */
package app.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.messaging.RemoteMessage;

public final class BundleCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel in) {
		int end = SafeParcelReader.validateObjectHeader(in);
		// Stays null if field 2 never appears, and the RemoteMessage is then built with a null
		// bundle.
		Bundle data = null;

		while (in.dataPosition() < end) {
			int next = in.readInt();
			// the low 16 bits of the field header carry the field id
			int id = 0xffff & next;

			switch (id) {
			case 2:
				data = SafeParcelReader.createBundle(in, next);
				break;
			default:
				SafeParcelReader.skipUnknownField(in, next);
				break;
			}
		}

		SafeParcelReader.ensureAtEnd(in, end);
		return new RemoteMessage(data);
	}

	@Override
	public final Object[] newArray(int size) {
		return new RemoteMessage[size];
	}
}
