/*
 * Feeds a ListView of VOD categories, one name per row, and marks the row at selectedPosition. The
 * LayoutInflater is fetched on the first getView, and vod_cat_item is inflated only when no
 * recycled row is passed in. The marked row gets its own text colour and a shadow, and the
 * ListView selects it at the row's current top. Other rows get their colour, shadow and background
 * reset, since a recycled view may still carry the marked look.
 */
package app.iptv.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyleto.iptv.samplayerplus.R;

import app.iptv.model.Category;

import java.util.List;

public class VodCategoryAdapter extends BaseAdapter {
    public Context context;
    public List<Category> categories;
    public LayoutInflater inflater;
    /**
     * Read on every getView call; row 0 is marked until this value is changed.
     */
    public int selectedPosition = 0;

    public VodCategoryAdapter(Context context, List<Category> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it shifts whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (inflater == null)
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null)
            convertView = inflater.inflate(R.layout.vod_cat_item, null);

        Category category = categories.get(position);

        TextView title = (TextView) convertView.findViewById(R.id.cat_name);

        title.setText(category.getCategoryName());
        // vod_cat_item's root must be a LinearLayout, and the parent must be a ListView for the
        // cast below.
        LinearLayout mainLayout = (LinearLayout) convertView;
        if (position == selectedPosition) {
            title.setTextColor(Color.parseColor("#0078ff"));
            title.setShadowLayer(10, 0, 0, Color.parseColor("#002953"));
            // A freshly inflated row has not been laid out, so getTop gives 0 and the row is
            // selected flush with the list's top.
            int top = mainLayout.getTop();
            ((ListView) parent).setSelectionFromTop(position, top);
        } else {
            title.setTextColor(Color.parseColor("#5fb9ff"));
            // A zero radius removes the selected row's shadow from a recycled row.
            title.setShadowLayer(0, 0, 0, 0);
            mainLayout.setBackgroundColor(0);
        }
        return convertView;
    }
}
