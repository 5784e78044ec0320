// Stand-in for the bottom sheet library's MenuSheetView: a titled list of menu items.
package com.flipboard.bottomsheet.commons;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;

import java.util.ArrayList;
import java.util.List;

public class MenuSheetView extends FrameLayout {

    public enum MenuType { LIST, GRID }

    public interface OnMenuItemClickListener {
        /**
         * Has a default body returning false here, so implementing it is optional; in the library
         * this method is abstract.
         */
        default boolean onMenuItemClick(MenuItem item) {
            return false;
        }
    }

    public static class SheetMenuItem {

        public static final SheetMenuItem SEPARATOR = new SheetMenuItem(null);

        private final MenuItem menuItem;

        public SheetMenuItem(MenuItem item) {
            this.menuItem = item;
        }

        public MenuItem getMenuItem() {
            return menuItem;
        }
    }

    public final Menu menu;
    public final MenuType menuType;
    /**
     * Public and never filled from menu in this stub; in the library it is private and rebuilt
     * from the menu's items.
     */
    public final List<SheetMenuItem> items = new ArrayList<>();

    private final OnMenuItemClickListener listener;
    private final ItemAdapter adapter = new ItemAdapter();

    public MenuSheetView(Context context, MenuType menuType, CharSequence title,
            OnMenuItemClickListener listener) {
        super(context);
        this.menu = new MenuBuilder(context);
        this.menuType = menuType;
        this.listener = listener;

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setBackgroundColor(Color.WHITE);

        int pad = dp(16);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setPadding(pad, pad, pad, pad / 2);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setVisibility(title == null || title.length() == 0 ? GONE : VISIBLE);
        column.addView(titleView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // A ListView is used whatever menuType says, while the library shows a GridView for
        // MenuType.GRID.
        ListView list = new ListView(context);
        list.setDivider(null);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            MenuItem item = items.get(position).getMenuItem();
            if (item != null && this.listener != null) {
                this.listener.onMenuItemClick(item);
            }
        });
        column.addView(list, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        adapter.notifyDataSetChanged();
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private class ItemAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public SheetMenuItem getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position).getMenuItem() == null ? 1 : 0;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            return items.get(position).getMenuItem() != null;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MenuItem item = items.get(position).getMenuItem();
            if (item == null) {
                View divider = convertView != null ? convertView : new View(parent.getContext());
                divider.setBackgroundColor(Color.LTGRAY);
                divider.setLayoutParams(new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.MATCH_PARENT, dp(1)));
                return divider;
            }
            TextView text = convertView instanceof TextView
                    ? (TextView) convertView : new TextView(parent.getContext());
            int pad = dp(16);
            text.setPadding(pad, pad / 2 + dp(4), pad, pad / 2 + dp(4));
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            text.setText(item.getTitle());
            text.setEnabled(item.isEnabled());
            return text;
        }
    }
}
