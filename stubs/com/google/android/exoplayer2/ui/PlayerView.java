// Stand-in for ExoPlayer's PlayerView: a FrameLayout holding the player and a controller flag.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

/** The view a player is bound to; the controller is only a shown/hidden flag (no controller UI). */
public class PlayerView extends FrameLayout {

    private Player player;
    private boolean controllerShown;

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    /** Whether the controller is shown. */
    public boolean isControllerVisible() {
        return controllerShown;
    }

    /** Hides the controller. */
    public void hideController() {
        controllerShown = false;
    }

    /** Shows the controller. */
    public void showController() {
        controllerShown = true;
    }
}
