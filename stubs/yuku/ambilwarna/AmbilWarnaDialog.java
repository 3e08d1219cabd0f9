/*
 * Stand-in for the AmbilWarna colour picker library (yuku.ambilwarna), which is not on Maven Central.
 * A small working replacement written from its one caller, App_Settings.colorpicker: a dialog with
 * red, green and blue sliders that start from the given colour and a swatch of the chosen colour;
 * OK hands the chosen (opaque) colour to onOk, Cancel calls onCancel.
 */
package yuku.ambilwarna;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class AmbilWarnaDialog {

	public interface OnAmbilWarnaListener {
		void onOk(AmbilWarnaDialog dialog, int color);

		void onCancel(AmbilWarnaDialog dialog);
	}

	private final AlertDialog dialog;
	private final int[] rgb;

	public AmbilWarnaDialog(Context context, int color, final OnAmbilWarnaListener listener) {
		rgb = new int[] { Color.red(color), Color.green(color), Color.blue(color) };
		final View swatch = new View(context);
		swatch.setBackgroundColor(chosen());
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(swatch, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 96));
		for (int i = 0; i < rgb.length; i++) {
			final int channel = i;
			SeekBar seekBar = new SeekBar(context);
			seekBar.setMax(255);
			seekBar.setProgress(rgb[i]);
			seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					rgb[channel] = progress;
					swatch.setBackgroundColor(chosen());
				}

				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
				}

				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
				}
			});
			layout.addView(seekBar);
		}
		dialog = new AlertDialog.Builder(context).setView(layout)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						listener.onOk(AmbilWarnaDialog.this, chosen());
					}
				}).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						listener.onCancel(AmbilWarnaDialog.this);
					}
				}).create();
	}

	private int chosen() {
		return Color.rgb(rgb[0], rgb[1], rgb[2]);
	}

	public void show() {
		dialog.show();
	}
}
