// Stand-in for ExoPlayer's DefaultExtractorsFactory under its shrunk name e.b.b.b.l0.f_2.
package e.b.b.b.l0;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

/** DefaultExtractorsFactory by its shrunk name. */
public class f_2 extends DefaultExtractorsFactory {
}
