/*
 * Supplies the rows of a navigation menu for a list-type view. The nine MenuBean entries, each a
 * string resource title with an icon, are built once in the constructor. getView reuses
 * convertView through a tag-held ViewHolder, fills in name and icon, and decides whether the
 * hongdian_shape image is shown. That decision reads the haveMessage and hasNewVersion flags at
 * draw time. Their setters do not refresh anything, so the caller has to redraw the list for a
 * change to appear.
 */
package com.welvevia.inpark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvevia.inpark.R;
import com.welvevia.inpark.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

public class NavigationMenuAdapter extends BaseAdapter {
    private Context context;
    private List<MenuBean> menuBeanList;
    private boolean haveMessage;
    private boolean hasNewVersion = false;
    private String versionCode;

    public  String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public boolean isHasNewVersion() {
        return hasNewVersion;
    }

    public void setHasNewVersion(boolean hasNewVersion) {
        this.hasNewVersion = hasNewVersion;
    }

    /**
     * Order matters: getView refers to entries by index, with index 7 the message entry and index
     * 8 the setting entry. Inserting or reordering entries here shifts which rows the two flags
     * affect.
     */
    public NavigationMenuAdapter(Context context) {
        this.context = context;
        menuBeanList = new ArrayList<MenuBean>();
        menuBeanList.add(new MenuBean(context.getResources().getString(R.string.share_park_space), R.drawable.ic_description_black_24px));
        menuBeanList.add(new MenuBean(context.getResources().getString(R.string.park_record), R.drawable.park_record));
        menuBeanList.add(new MenuBean(context.getResources().getString(R.string.my_wallet), R.drawable.ic_account_balance_wallet_black_24px));
        menuBeanList.add(new MenuBean(context.getResources().getString(R.string.park_space_manage), R.drawable.ic_directions_car_black_24px));
        menuBeanList.add(new MenuBean(context.getResources().getString(R.string.car_card_manage), R.drawable.ic_local_activity_black_24px));
        menuBeanList.add(new MenuBean(context.getResources().getString(R.string.rent_space), R.drawable.rent_space));
        menuBeanList.add(new MenuBean(context.getResources().getString(R.string.navagation_record), R.drawable.nevagation_record_iv));
        menuBeanList.add(new MenuBean(context.getResources().getString(R.string.message), R.drawable.ic_notifications_black_24px));
        menuBeanList.add(new MenuBean(context.getResources().getString(R.string.setting), R.drawable.ic_setting));


    }
    public boolean isHaveMessage() {
        return haveMessage;
    }

    public void setHaveMessage(boolean haveMessage) {
        this.haveMessage = haveMessage;
    }

    @Override
    public int getCount() {
        return menuBeanList == null ? 0 : menuBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return menuBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows are identified by position, which is enough for this list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder=null;
        if (convertView==null){
            // Inflated with no parent, so the row is built without a root ViewGroup to take layout
            // parameters from.
            convertView= LayoutInflater.from(context).inflate(R.layout.menu_layout,null);
            viewHolder=new ViewHolder();
            viewHolder.menu_name= (TextView) convertView.findViewById(R.id.menu_name);
            viewHolder.menu_icon= (ImageView) convertView.findViewById(R.id.menu_icon);
            viewHolder.hongdian_shape = (ImageView) convertView.findViewById(R.id.hongdian_shape);
            // The holder is stored as the view's tag, so a recycled convertView skips the
            // findViewById calls.
            convertView.setTag(viewHolder);
        }else {
            viewHolder= (ViewHolder) convertView.getTag();
        }
        viewHolder.menu_name.setText(menuBeanList.get(position).getName());
        viewHolder.menu_icon.setImageResource(menuBeanList.get(position).getIcon());
        // Only rows 7 and 8 can show hongdian_shape: row 7 when haveMessage is true, row 8 when
        // hasNewVersion is true. For example, with haveMessage true and hasNewVersion false, row 7
        // shows it and row 8 hides it. Every path sets the visibility, because a recycled row may
        // still show the image from its previous position.
        if (position == 7 || position == 8){
            if(haveMessage&&position == 7){
                viewHolder.hongdian_shape.setVisibility(View.VISIBLE);
            }else if (hasNewVersion&&position == 8){
                viewHolder.hongdian_shape.setVisibility(View.VISIBLE);
            }else{
                viewHolder.hongdian_shape.setVisibility(View.GONE);
            }
        }else {
            viewHolder.hongdian_shape.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Caches the three child views of one menu row.
     */
    public class ViewHolder{
        public ImageView menu_icon;
        public TextView menu_name;
        public ImageView hongdian_shape;
    }
}
