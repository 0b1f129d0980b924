/*
 * Fills an AMap custom info window for a marker whose attached object is a nearby-lot record. It
 * picks the icon and subtitle from that record and passes taps on the action text to a listener.
 * The map calls getInfoWindow, which inflates a view and hands it to setViewContent.
 * getInfoContents returns null, so the full window from getInfoWindow is what shows. The listener
 * is read only when a tap happens, so setInfoWindowListener has to have been called by then.
 */
package com.garroria.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.garroria.R;
import com.garroria.bean.HomeBean;

public class InfoWindowAdapter implements AMap.InfoWindowAdapter {
    Context context;
    InfoWindowListener infoWindowListener;
    public InfoWindowAdapter(Context context){
        this.context=context;
    }
    @Override
    public View getInfoWindow(Marker marker) {

        // A fresh view is inflated with no parent on every call, so nothing from a previously
        // shown marker carries over.
        View view = LayoutInflater.from(context).inflate(R.layout.totalparking_popwindow, null);
        setViewContent(marker,view);
        return view;
    }

    private void setViewContent(Marker marker, View view) {
        TextView nameTv=view.findViewById(R.id.marker_popwindow_name);
        TextView floorTv=view.findViewById(R.id.marker_popwindow_floor);
        final ImageView icon=view.findViewById(R.id.marker_popwindow_iv);
        TextView appointTv=view.findViewById(R.id.marker_popwindow_appoint);
        // Precondition: the marker was created with a NearListBean set as its object, since any
        // other type fails this cast.
        final HomeBean.DataBean.NearListBean data= (HomeBean.DataBean.NearListBean) marker.getObject();
        nameTv.setText(data.getName());
        if(data.getOftenSpace()!=null){
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(R.mipmap.home_collectionnormal);
            // Status 0 builds the subtitle from the often-used space. For type 1 it is floor and
            // number, so "B1" and "12" give "B1·12". For other types it is the number followed by
            // that space's usable count.
            if(data.getOftenSpace().getParkStatus()==0){
                if(data.getType()==1){
                    if(!TextUtils.isEmpty(data.getOftenSpace().getSpaceNo())){

                        floorTv.setText(data.getOftenSpace().getSpaceFloor()+"·"+data.getOftenSpace().getSpaceNo());
                    }else{
                        floorTv.setText(data.getOftenSpace().getSpaceFloor());
                    }
                }else{
                    if(!TextUtils.isEmpty(data.getOftenSpace().getSpaceNo())){
                        floorTv.setText(data.getOftenSpace().getSpaceNo()+"  (剩余"+data.getOftenSpace().getUsableSpaceCount()+"个)");
                    }else{
                        floorTv.setText("商业车位  (剩余"+data.getOftenSpace().getUsableSpaceCount()+"个)");
                    }

                }
            }else{
                // Any non-zero status falls back to the record's own usable count rather than the
                // often-used space's.
                floorTv.setText("剩余"+data.getUsableSpaceCount()+"个");
            }
        }else {
            if(data.getType()==9){
                icon.setImageResource(R.mipmap.oil_marker);
                icon.setVisibility(View.VISIBLE);
                appointTv.setText("去加油");
                // The longer unit is tested first because "千米" contains "米". Tested the other way
                // round, "1.2千米" would become "1.2千m" instead of "1.2km". If neither unit appears,
                // floorTv keeps its layout text.
                if(data.getAddress().contains("千米")){
                    floorTv.setText(data.getAddress().replace("千米","km"));
                }else if(data.getAddress().contains("米")){
                    floorTv.setText(data.getAddress().replace("米","m"));
                }
            }else{
                icon.setImageResource(R.mipmap.home_searchmarker);
                icon.setVisibility(View.VISIBLE);
                floorTv.setText("剩余"+data.getUsableSpaceCount()+"个");
            }
        }

        appointTv.setOnClickListener(v -> infoWindowListener.appoionOnclick(marker,data));
    }

    @Override
    public View getInfoContents(Marker marker) {
       return null;
    }
    public void setInfoWindowListener(InfoWindowListener infoWindowListener){
        this.infoWindowListener=infoWindowListener;
    }
    public interface InfoWindowListener{
        void appoionOnclick(Marker marker, HomeBean.DataBean.NearListBean data);
    }

}
