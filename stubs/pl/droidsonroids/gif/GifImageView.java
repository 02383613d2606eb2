// Stand-in for android-gif-drawable's GifImageView: the real one decodes GIFs with native code
// that runs on devices only; this one shows its src like a plain ImageView.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView standing in for the animated GIF view. */
public class GifImageView extends ImageView {

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
