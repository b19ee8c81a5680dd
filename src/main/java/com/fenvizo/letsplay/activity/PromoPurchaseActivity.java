/*
 * Lets the user choose how many giveaway entries to buy with bling for the product passed in the
 * intent. The coin balance comes from UserPreferences and the count of entries already held comes
 * from tbl_promo. Add and minus change the quantity, kept only as text in textViewQuantity, and
 * the remaining bling. Purchase switches to a confirm layout, and yes returns the product and
 * quantity to the caller with RESULT_OK without changing any balance here.
 */
package com.fenvizo.letsplay.activity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.model.Product;
import com.fenvizo.letsplay.model.User;
import com.fenvizo.letsplay.view.RobotoButton;
import com.fenvizo.letsplay.view.RobotoTextView;

import database.DatabaseHelper;

import app.guard.UserPreferences;
import app.widget.AppUtils;

import android.support.v7.app.AppCompatActivity;

import com.bumptech.glide.Glide;

public class PromoPurchaseActivity extends AppCompatActivity {

    @BindView(R.id.imageview_banner)
    public ImageView imageViewBanner;

    @BindView(R.id.textview_total_entry)
    public RobotoTextView textViewTotalEntry;
    @BindView(R.id.textview_bling)
    public RobotoTextView textViewBling;
    @BindView(R.id.textview_quantity)
    public RobotoTextView textViewQuantity;
    @BindView(R.id.button_purchase_entry)
    public RobotoTextView buttonPurchaseEntry;

    @BindView(R.id.button_add)
    public RobotoButton buttonAdd;
    @BindView(R.id.button_minus)
    public RobotoButton buttonMinus;
    @BindView(R.id.textview_message)
    public RobotoTextView textViewMessage;
    @BindView(R.id.textview_instruction)
    public RobotoTextView textViewInstruction;

    @BindView(R.id.layout_quantity)
    public View layoutQuantity;
    @BindView(R.id.layout_confirm)
    public View layoutConfirm;

    /**
     * Bling cost of one entry, taken from the product's points.
     */
    public int pointsPerEntry;
    /**
     * Bling left after the chosen quantity; starts equal to totalCoins.
     */
    public int bling;
    /**
     * Balance when the screen opened; never changed, and used to recompute bling on add.
     */
    public int totalCoins;
    public Product product;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo_purchase);
        ButterKnife.bind(this);

        if (getIntent().getExtras() != null) {
            product = getIntent().getParcelableExtra("product");
        }

        User user = new UserPreferences(this).getUser();
        bling = user.getCoins();
        totalCoins = bling;

        pointsPerEntry = product.getPoints();

        // Starts in quantity mode; the confirm layout is shown only after purchase is pressed.
        layoutQuantity.setVisibility(View.VISIBLE);
        textViewInstruction.setVisibility(View.VISIBLE);
        buttonPurchaseEntry.setVisibility(View.VISIBLE);
        layoutConfirm.setVisibility(View.GONE);

        // raffle entries already stored for this promo
        String[] selectionArgs = {String.valueOf(product.get_id())};
        SQLiteDatabase readableDatabase = DatabaseHelper.instance.getReadableDatabase();
        Cursor cursor;
        if (readableDatabase != null) {
            cursor = readableDatabase.rawQuery("SELECT * FROM tbl_promo where _id = ?", selectionArgs);
        } else {
            cursor = null;
        }
        // The first matching row's raffleEntry, or 0 when the promo has no row.
        int raffleEntry = cursor.moveToFirst() ? cursor.getInt(cursor.getColumnIndex("raffleEntry")) : 0;
        cursor.close();
        textViewTotalEntry.setText("" + raffleEntry);
        textViewBling.setText(AppUtils.formatNumber(bling));
        // The product's description is used as the banner image source; DiskCacheStrategy.ALL
        // caches both the source and the resized image.
        Glide.with(this)
                .load(product.getDescription())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageViewBanner);
        // Example: 50 points per entry reads 50 Bling = 1 Giveaway entry.
        textViewInstruction.setText(pointsPerEntry + " Bling = 1 Giveaway entry");
        updateButtonState();
    }

    @OnClick({
            R.id.button_add,
            R.id.button_minus,
            R.id.button_purchase_entry,
            R.id.button_close,
            R.id.button_yes,
            R.id.button_no
    })
    public void onButtonClick(View view) {
        int quantity;

        switch (view.getId()) {
            case R.id.button_add:
                // Add is allowed while the remaining bling covers one more entry, and bling is
                // recomputed from the opening balance. Example: totalCoins 120 and 50 per entry
                // give bling 70 at quantity 1 and 20 at quantity 2; a third add is refused since
                // 20 < 50.
                if (bling >= pointsPerEntry) {
                    // The quantity lives only in the text view, so it is parsed back on every
                    // click.
                    quantity = Integer.valueOf(textViewQuantity.getText().toString());
                    quantity = quantity + 1;
                    bling = totalCoins - (pointsPerEntry * quantity);
                    textViewQuantity.setText(String.valueOf(quantity));
                    textViewBling.setText(AppUtils.formatNumber(bling));
                } else {
                    Toast.makeText(this, "You don't have enough bling to purchase a raffle entry.", Toast.LENGTH_LONG).show();
                }
                updateButtonState();
                break;
            case R.id.button_minus:
                // Minus works only above zero and adds one entry's cost back, which matches
                // recomputing. Example: at quantity 2 with bling 20, minus gives quantity 1 and
                // bling 70.
                if (Integer.valueOf(textViewQuantity.getText().toString()) > 0) {
                    quantity = Integer.valueOf(textViewQuantity.getText().toString());
                    quantity = quantity - 1;
                    bling = bling + pointsPerEntry;
                    textViewQuantity.setText(String.valueOf(quantity));
                    textViewBling.setText(AppUtils.formatNumber(bling));
                }
                updateButtonState();
                break;
            case R.id.button_purchase_entry:
                // Hides the quantity controls and shows the confirm layout with a summary of the
                // chosen quantity.
                layoutQuantity.setVisibility(View.GONE);
                textViewInstruction.setVisibility(View.GONE);
                buttonPurchaseEntry.setVisibility(View.GONE);
                layoutConfirm.setVisibility(View.VISIBLE);
                int totalItem = Integer.valueOf(textViewQuantity.getText().toString().trim());
                // Example: 2 entries at 50 points read as converting 100 bling to 2 Giveaway
                // entries, with the count in colour; 1 entry uses the singular.
                int totalBling = pointsPerEntry * totalItem;
                String message = new StringBuilder("Are you sure you want to convert ")
                        .append(AppUtils.formatNumber(totalBling))
                        .append(" bling to <font color=\"#005095\">")
                        .append(totalItem)
                        .append("</font> Giveaway ")
                        .append(totalItem > 1 ? "entries" : "entry")
                        .append(" for this item?")
                        .toString();
                // Html.fromHtml renders the font tag so the count is coloured.
                textViewMessage.setText(Html.fromHtml(message));
                break;
            case R.id.button_close:
                finish();
                break;
            case R.id.button_no:
                // No returns to quantity mode with the chosen quantity kept.
                layoutQuantity.setVisibility(View.VISIBLE);
                textViewInstruction.setVisibility(View.VISIBLE);
                buttonPurchaseEntry.setVisibility(View.VISIBLE);
                layoutConfirm.setVisibility(View.GONE);
                break;
            case R.id.button_yes:
                // Returns the chosen product and quantity; this screen saves nothing and spends no
                // bling.
                Intent returnIntent = new Intent();
                returnIntent.putExtra("product", product);
                returnIntent.putExtra("quantity", Integer.valueOf(textViewQuantity.getText().toString().trim()));
                setResult(RESULT_OK, returnIntent);
                finish();
                break;
        }
    }

    /**
     * Purchase and minus are enabled only above quantity zero, so no zero-entry purchase can be
     * confirmed and minus cannot take the quantity below zero. Add is not touched here; its own
     * check refuses it.
     */
    public final void updateButtonState() {
        boolean buttonEnabled;

        if (Integer.valueOf(textViewQuantity.getText().toString()) > 0) {
            buttonEnabled = true;
        } else {
            buttonEnabled = false;
        }

        buttonPurchaseEntry.setEnabled(buttonEnabled);
        buttonMinus.setEnabled(buttonEnabled);
    }

    @Override
    public void onBackPressed() {
        // Back in confirm mode acts like No. Otherwise the activity closes with the default
        // RESULT_CANCELED result.
        if (layoutConfirm.getVisibility() == View.VISIBLE) {
            layoutConfirm.setVisibility(View.GONE);
            layoutQuantity.setVisibility(View.VISIBLE);
            textViewInstruction.setVisibility(View.VISIBLE);
            buttonPurchaseEntry.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }
}
