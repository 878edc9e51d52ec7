/*
 * Feeds a list view from a public list of maps: the count and items come straight from that list,
 * and getView fills one inflated or recycled row per position with the map's three strings. The
 * list is read at call time, so changes to it show only after the list view asks again.
 */
package com.Mirafen;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Adapter for three-column rows. Each item is a map whose keys COLUMNA_1 to COLUMNA_3 hold the cell
 * texts.
 */
public class ListviewAdapter extends BaseAdapter {
 
    private Activity activity;
    /**
     * Fetched from the activity on the first getView, then kept for later rows.
     */
    private LayoutInflater inflater;
    public ArrayList<HashMap> list;
 
    public ListviewAdapter(Activity activity, ArrayList<HashMap> list) {
        this.activity = activity;
        this.list = list;
    }
 
    @Override
    public int getCount() {
        return list.size();
    }
 
    @Override
    public Object getItem(int location) {
        return list.get(location);
    }
 
    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids are not stable when the list changes.
        return position;
    }
 
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
 
        if (inflater == null)
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A recycled row is reused as is, but its cells are still rewritten below so it never
        // keeps the old item's text.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.listview_row, null);
 
            HashMap map = list.get(position);
 
           TextView columna_1 = (TextView) convertView.findViewById(R.id.columna_1);
           TextView columna_2 = (TextView) convertView.findViewById(R.id.columna_2);
            TextView columna_3 = (TextView) convertView.findViewById(R.id.columna_3);
          
            // Each value is cast to String, so a non-String value under these keys throws
            // ClassCastException.
            columna_1.setText((String) map.get("COLUMNA_1"));
        columna_2.setText((String) map.get("COLUMNA_2"));
        columna_3.setText((String) map.get("COLUMNA_3"));
       
      
        return convertView;
    }
 
}
