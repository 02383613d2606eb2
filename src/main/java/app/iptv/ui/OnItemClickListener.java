/*
 * Receives a clicked row's view and its position in the list.
 */
package app.iptv.ui;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View itemView, int position);
}
