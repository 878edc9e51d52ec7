/*
 * Shows one pending calving from the Partos table and records that it took place. onCreate takes
 * the tapped list position from the "posicion" extra, reruns the same Partos query as aganpartos,
 * steps the cursor to that row and fills the labels. The save button then calls gardar, which
 * appends the codigo and today's date to the partos table of the MiraFen_sync file. gardar also
 * deletes the animal from Partos in the Android file and reopens the aganpartos list. It reads the
 * codigo from txtcodigo, which is set only when a row was found.
 */
package com.Mirafen;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class aganpartos2 extends Activity {

    //defino variables
    private Object posicion;
    /**
     * Loop counter used to walk the cursor forward to the chosen row.
     */
    private Integer z;
    /**
     * Target 1-based row number taken from the "posicion" extra.
     */
    private Integer parar;
    /**
     * Shared with gardar, which uses its text as the key for both the insert and the delete.
     */
    private TextView txtcodigo;
    private TextView txtnome;
    private TextView txtdatanacemento;
    private TextView txtdatainseminacion;
    private TextView txtdataparto;
    private TextView txtnumpartos;
    private TextView txttoro;
    private TextView txtdias;
    private TextView txtdiasgestacion;


    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.aganpartos2);

        Button gardarparto = (Button)findViewById(R.id.gardarparto);
        gardarparto.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
               gardar();
               finish();
            }
        });

        //baleiramos a variable posicion
        posicion = null;
		/* Recibimos el código desde la activity nombreActivityBundle */
        Bundle extras = getIntent().getExtras();

		/* Extraemos la información */
        if(extras!=null)
        {
            // getInt gives 0 when the key is absent.
            posicion = extras.getInt("posicion");
            //grabo a información recibida na variable parar
            parar = extras.getInt("posicion");
            //creao o obxecto $bd para acceder a bd
            SQLiteDatabase bd = SQLiteDatabase.openOrCreateDatabase(new File("/sdcard/MiraFen/" + "Android"), null);
            //creo a seleccion da base de datos
            String[] columnas = new String[] {"codigo","nome","data_nacemento","data_inseminacion","data_parto","num_partos","toro","dias_gestacion","dias"};
            // The columns, the "dias ASC" order and the limit repeat the aganpartos query, so the
            // position counted here lands on the same row the list showed. Changing one query
            // without the other would open a different animal.
            Cursor cursor = bd.query("Partos",columnas, null, null, null, null, "dias ASC", "20000");

            if (cursor!= null) {

                //avanzo o cursor ata a fila seleccionada
                cursor.moveToFirst();
                // The loop moves parar-1 times from the first row. For example, posicion 3 makes
                // two moveToNext calls and stops on the third row, while a position beyond the
                // last row leaves the cursor after the end.
                z = 1;
                while(z<parar){
                    cursor.moveToNext();
                    z = z+1;
                }
                // A position with no row, as the "Non hai datos" row sends, has nothing to save.
                if (cursor.isAfterLast()) {
                    // finish does not return, so the cursor and database below are still closed.
                    finish();
                }
                else {

                    //obtenemos las columnas
                    int col0 = cursor.getColumnIndexOrThrow("codigo");
                    int col1 = cursor.getColumnIndexOrThrow("nome");
                    int col2 = cursor.getColumnIndexOrThrow("data_nacemento");
                    int col3 = cursor.getColumnIndexOrThrow("data_inseminacion");
                    int col4 = cursor.getColumnIndexOrThrow("data_parto");
                    int col5 = cursor.getColumnIndexOrThrow("num_partos");
                    int col6 = cursor.getColumnIndexOrThrow("toro");
                    int col7 = cursor.getColumnIndexOrThrow("dias_gestacion");
                    int col8 = cursor.getColumnIndexOrThrow("dias");

                    //en result recogemos o código do registro que corresponda a columna 0.
                    String result0 = cursor.getString(col0);
                    String result1 = cursor.getString(col1);
                    String result2 = cursor.getString(col2);
                    String result3 = cursor.getString(col3);
                    String result4 = cursor.getString(col4);
                    String result5 = cursor.getString(col5);
                    String result6 = cursor.getString(col6);
                    String result7 = cursor.getString(col7);
                    String result8 = cursor.getString(col8);
                    //asignamos o principal_nome a unhas etiquetas
                    txtcodigo = (TextView) findViewById(R.id.parto_codigo);
                    txtnome = (TextView) findViewById(R.id.parto_nome);
                    txtdatanacemento = (TextView) findViewById(R.id.parto_datanacemento);
                    txtdatainseminacion = (TextView) findViewById(R.id.parto_datainseminacion);
                    txtdataparto = (TextView) findViewById(R.id.parto_dataparto);
                    txtnumpartos = (TextView) findViewById(R.id.parto_numpartos);
                    txttoro = (TextView) findViewById(R.id.parto_toro);
                    txtdiasgestacion = (TextView) findViewById(R.id.parto_diasxestacion);
                    txtdias = (TextView) findViewById(R.id.parto_dias);

                    //asignamos ás etiquetas a información recibida da bd en cada columna
                    txtcodigo.setText(result0);
                    txtnome.setText(result1);
                    txtdatanacemento.setText(result2);
                    txtdatainseminacion.setText(result3);
                    txtdataparto.setText(result4);
                    txtnumpartos.setText(result5);
                    txttoro.setText(result6);
                    txtdiasgestacion.setText(result7);
                    txtdias.setText(result8);
                }
                cursor.close();
            }
            bd.close();
        }
    }

    private void gardar(){

        //      creao o obxecto $bd para acceder a bd
        // si a base de datos non existe créase
        SQLiteDatabase bd = SQLiteDatabase.openOrCreateDatabase(new File("/sdcard/MiraFen/MiraFen_sync"), null);
        // Created on demand in the sync file. This partos is a different table from the Partos
        // table in the Android file that the delete below targets.
        bd.execSQL("CREATE TABLE IF NOT EXISTS partos (codigo VARCHAR, data VARCHAR)");
        Date date = new Date();
        // Day and month have two digits and the year four, joined by slashes.
        String data2 = new SimpleDateFormat("dd/MM/yyyy").format(date);
        bd.execSQL("INSERT INTO partos (codigo, data) VALUES (?, ?)", new Object[] {txtcodigo.getText().toString(), data2});

        SQLiteDatabase bd_ = SQLiteDatabase.openOrCreateDatabase(new File("/sdcard/MiraFen/" + "Android"), null);
        // SQLite matches table names without regard to case, so this removes the animal from the
        // Partos table the list reads.
        bd_.execSQL("DELETE FROM partos WHERE codigo = ?", new Object[] {txtcodigo.getText().toString()});
        //pechamos a bd
        if (bd!=null) {
            bd.close();
        }
        if (bd_!=null) {
            bd_.close();
        }
        // A new aganpartos is started so its query reruns without the removed row.
        Intent myIntent = new Intent(aganpartos2.this, aganpartos.class);
        aganpartos2.this.startActivity(myIntent);
        aganpartos2.this.finish();
    }

}
