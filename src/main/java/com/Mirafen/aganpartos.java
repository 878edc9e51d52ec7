package com.Mirafen;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists pending births from Partos ordered by dias and opens aganpartos2 with a position.
 */
public class aganpartos extends Activity {

    //defino variables
    private final String BD_NOMBRE = "Android";
    private final String BD_TABLA = "Partos";

    private ArrayList<HashMap> list;


    public void onCreate(Bundle savedInstanceState) {
        // Set up the window layout

        super.onCreate(savedInstanceState);

        setContentView(R.layout.text_list_xenerico); //asignamos o layout da list
        ListView listview = (ListView) findViewById(R.id.listview);

        //baleiro a variable arraylist
        list = new ArrayList();
        //creao o obxecto $bd para acceder a bd
        SQLiteDatabase bd = SQLiteDatabase.openOrCreateDatabase(new File("/sdcard/MiraFen/" + BD_NOMBRE), null);

        String[] FROM = new String[] {"codigo","nome","dias"};

        // aganpartos2 must run the same table, order and limit, because the selection is passed as
        // a position. Changing "dias ASC" in only one place shows a different row.
        Cursor c = bd.query("Partos", FROM, "", null, null, null, "dias ASC", "20000");

        list = new ArrayList();
        //se a consulta devolve 0 resultados amosa o seguinte
        if(c.getCount() ==0) {
            HashMap hash = new HashMap();
            hash.put("COLUMNA_1", "");
            hash.put("COLUMNA_2", "Non hai datos");
            hash.put("COLUMNA_3", "");
            list.add(hash);
        }
        //se a consulta devolve datos, recoñécense as columnas
        if (c!=null) {

            int col1=c.getColumnIndexOrThrow("codigo");
            int col2=c.getColumnIndexOrThrow("nome");
            int col3=c.getColumnIndexOrThrow("dias");
            // An empty entry is always added first, so cursor row n appears at list index n+1 and the
            // tapped index is already the 1-based position that aganpartos2 counts.
            // With no data the list holds the placeholder plus this empty entry.
            HashMap hash = new HashMap();
            list.add(hash);
            while(c.moveToNext()) {

                //en result recogemos os datos do rexistro actual
                String result1=c.getString(col1);
                String result2=c.getString(col2);
                String result3=c.getString(col3);

                //nos valores temos no devolve todo o contido en result
                hash = new HashMap();
                hash.put("COLUMNA_1", result1);
                hash.put("COLUMNA_2", result2);
                hash.put("COLUMNA_3", result3);
                list.add(hash);
            }
        }
        //pechamos a bd
        c.close();
        if (bd!=null) {
            bd.close();
        }
        //asignamos o list adapter a listview
        listview.setAdapter(new ListviewAdapter(this, list));
        //listener para cando pulsamos no listview
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // ListView Clicked item index
            public void onItemClick(AdapterView<?> arg0, View arg1, final int posicion,long id) {
                //abro a activity desexada
                Intent myIntent = new Intent(getBaseContext(), aganpartos2.class); // que activity abrir
                //indicar o que se quere na variable nomeactivityseleccionado
		        myIntent.putExtra("posicion", posicion); //valor pasado coa variable posicion

                startActivity(myIntent);

            }
        });
    }

}
