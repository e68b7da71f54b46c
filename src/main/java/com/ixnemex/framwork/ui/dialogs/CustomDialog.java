/*
 * Builds a two-button message dialog from the Builder's public fields and forwards each button
 * press to one DialogListener method.
 */
package com.ixnemex.framwork.ui.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * custom dialog: a message with a positive and a negative button.
 */
public final class CustomDialog {

  public interface DialogListener {

    void onPositiveClick();

    void onNegativeClick();
  }

  public static class Builder {

    public String message;

    public String positiveText;

    public String negativeText;

    public DialogListener listener;

    /**
     * Each button closes the dialog, then calls its listener method.
     */
    public void show(Activity activity) {

      // The fields are read when show runs, so set them before calling it. setCancelable(false)
      // leaves the two buttons as the only way to close the dialog.
      new AlertDialog.Builder(activity)
          .setMessage(message)
          .setCancelable(false)
          .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

              // listener is read only when a button is clicked, so it must be non-null by the time
              // a button is pressed.
              listener.onPositiveClick();
            }
          })
          .setNegativeButton(negativeText, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

              listener.onNegativeClick();
            }
          })
          .show();
    }
  }
}
