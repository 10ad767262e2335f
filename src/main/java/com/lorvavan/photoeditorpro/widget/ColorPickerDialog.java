/*
 * Builds a dialog whose content is one horizontal row of equal-width colour views: the initial
 * colour comes first, then every preset that differs from it. A click on any view passes its
 * colour to the listener and dismisses the dialog. Nothing appears until show is called.
 */
package com.lorvavan.photoeditorpro.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;

import com.lorvavan.photoeditorpro.R;

/**
 * A row of colour swatches, the initial colour first. A pick calls back and closes the dialog.
 */
public class ColorPickerDialog {
    private static final int[] COLORS = {Color.WHITE, Color.BLACK, Color.GRAY, Color.RED, Color.YELLOW,
            Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA};

    private final AlertDialog dialog;

    private final LinearLayout swatches;

    private final OnColorSelectedListener listener;

    public ColorPickerDialog(Context context, int initialColor, OnColorSelectedListener listener) {
        this.listener = listener;
        swatches = new LinearLayout(context);
        addSwatch(initialColor);
        // Skipping the initial colour avoids a duplicate: with RED as the initial colour the row
        // is RED and then the other eight presets, nine views; a colour outside the presets gives
        // ten views.
        for (int color : COLORS) {
            if (color != initialColor) {
                addSwatch(color);
            }
        }
        // The click handlers read the dialog field only when clicked, and by then it has been
        // assigned here.
        dialog = new AlertDialog.Builder(context).setView(swatches).create();
    }

    private void addSwatch(final int color) {
        View swatch = new View(swatches.getContext());
        swatch.setBackgroundColor(color);
        swatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onColorSelected(color);
                dialog.dismiss();
            }
        });
        int size = swatches.getResources().getDimensionPixelSize(R.dimen.swatch_size);
        // Width 0 with weight 1 shares the row's width evenly among all swatches; the height is
        // the swatch_size dimension.
        swatches.addView(swatch, new LinearLayout.LayoutParams(0, size, 1));
    }

    public void show() {
        dialog.show();
    }

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }
}
