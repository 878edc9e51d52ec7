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
 * Lists pending diagnoses from proxdiagnosticos and opens agandiagnosticos2 with the codigo of the
 * tapped row.
 */
public class agandiagnosticos extends Activity {

    //defino variables
    private final String BD_NOMBRE = "Android";
    private final String BD_TABLA = "proxdiagnosticos";

    private ArrayList<HashMap> list;
    /**
     * The cursor is kept as a field because the click listener repositions it later to read the
     * codigo of the tapped row.
     */
    private Cursor c;
    private String[] salida;


    public void onCreate(Bundle savedInstanceState) {
        // Set up the window layout

        super.onCreate(savedInstanceState);

        setContentView(R.layout.text_list_xenerico); //asignamos o layout da list
        ListView listview = (ListView) findViewById(R.id.listview);

        //baleiro a variable arraylist
        list = new ArrayList();

        //creao o obxecto $bd para acceder a bd
        SQLiteDatabase bd = SQLiteDatabase.openOrCreateDatabase(new File("/sdcard/MiraFen/" + BD_NOMBRE), null);

        String[] FROM = new String[] {"codigo","nome","fechadiagnostico"};

        // The empty selection means no WHERE clause, so every pending row is read, up to 20000,
        // ordered by fechadiagnostico.
        c = bd.query(BD_TABLA, FROM, "", null, null, null, "fechadiagnostico ASC", "20000");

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
            int col3=c.getColumnIndexOrThrow("fechadiagnostico");
            while(c.moveToNext()) {

                //en result recogemos os datos do rexistro actual
                String result1=c.getString(col1);//código
                String result2=c.getString(col2);//nomeprincipal
                String result3=c.getString(col3);//fecha diagnostico

                //nos valores temos no devolve todo o contido en result
                HashMap hash = new HashMap();
                hash.put("COLUMNA_1", result1);
                hash.put("COLUMNA_2", result2);
                hash.put("COLUMNA_3", result3);
                list.add(hash);

            }
        }
        //pechamos a bd
        if (bd!=null) {
            bd.close();
        }
        //asignamos o list adapter a listview
        listview.setAdapter(new ListviewAdapter(this, list));
        //listener para cando pulsamos no listview
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // ListView Clicked item index
            public void onItemClick(AdapterView<?> arg0, View arg1, int posicion,
                    long id) {

                //abro a activity desexada
                Intent myIntent = new Intent(getBaseContext(), agandiagnosticos2.class); // que activity abrir
                //indicar o que se quere na variable nomeactivityseleccionado
                // The "Non hai datos" row has no record behind it, so its tap does nothing.
                if (!agandiagnosticos.this.c.moveToPosition(posicion)) {
                    return;
                }
                //obtenemos las columnas
                int col1=c.getColumnIndexOrThrow("codigo");
                //en result recogemos o código do rexistro seleccionado
                String result1 = c.getString(col1);
                //valor pasado coa variable codigo
                myIntent.putExtra("codigo", result1);
                startActivity(myIntent);

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        c.close();
    }

}
