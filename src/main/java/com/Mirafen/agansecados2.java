/*
 * Shows one Secados row, chosen by the 1-based posicion extra. On the save button it records that
 * row's codigo with today's date in the MiraFen_sync database, deletes it from the main database
 * and returns to the agansecados list. gardar reads the codigo back from txtcodigo, which onCreate
 * fills, so onCreate must run first. The row is found by repeating the list's query, sorted by
 * dias ascending, and stepping the cursor forward, so a position names the same row only while the
 * table is unchanged between the two screens.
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

public class agansecados2 extends Activity {
	
	 	private Object posicion;
	    /**
	     * parar holds the target position, and z counts up from 1 to it during the walk.
	     */
	    private Integer z, parar;
	    private TextView txtcodigo, txtnome, txtdatanacemento, txtdatainseminacion, txtdatasecado, txtnumpartos, txttoro, txtdiasgestacion, txtdias;
	    
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
        setContentView(R.layout.agansecados2);
        
        Button buttongardar = (Button) findViewById(R.id.gardarsecado);
        buttongardar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	
            	// gardar itself starts a fresh list screen, so the list shown afterwards is
            	// rebuilt without the deleted row.
            	gardar();
                finish();
            }
        });
        
        posicion = null;

        Bundle extras = getIntent().getExtras();

        if (extras != null) {

            posicion = extras.getInt("posicion");
            parar = extras.getInt("posicion");


            File database = new File("/sdcard/MiraFen/Android");

            SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(database,
                    null);

            Cursor cursor = db.query("Secados", new String[] { 
        			"codigo", "nome", "data_nacemento", "data_inseminacion", "data_secado", "num_partos", "toro", "dias_gestacion", "dias" }, "", null,
                    null, null, "dias ASC", "20000");


            // Avanzar ata a fila seleccionada
            z = 1;
            cursor.moveToFirst();
            // Moves the cursor posicion minus one times from the first row: posicion 1 stays on
            // the first row, and posicion 4 moves three times to reach the fourth. A position past
            // the end leaves the cursor after the last row, which the check below catches.
            while (z.intValue() < parar) {                        
                cursor.moveToNext();
                z++;
            }

            // /Amasando datos de la base d-datos de la aplicación
            // A position with no row, as the "Non hai datos" row sends, has nothing to save.
            if (cursor != null && !cursor.isAfterLast()) {
                int codigoIndex = cursor.getColumnIndexOrThrow("codigo");
                int nomeIndex = cursor.getColumnIndexOrThrow("nome");
                int data_nacementoIndex = cursor.getColumnIndexOrThrow("data_nacemento");
                int data_inseminacionIndex = cursor.getColumnIndexOrThrow("data_inseminacion");
                int data_secadoIndex = cursor.getColumnIndexOrThrow("data_secado");
                int num_partosIndex = cursor.getColumnIndexOrThrow("num_partos");
                int toroIndex = cursor.getColumnIndexOrThrow("toro");
                int dias_gestacionIndex = cursor.getColumnIndexOrThrow("dias_gestacion");
                int diasIndex = cursor.getColumnIndexOrThrow("dias");
               
                String codigo = cursor.getString(codigoIndex);
                String nome = cursor.getString(nomeIndex);
                String data_nacemento = cursor.getString(data_nacementoIndex);
                String data_inseminacion = cursor.getString(data_inseminacionIndex);
                String data_secado = cursor.getString(data_secadoIndex);
                String num_partos = cursor.getString(num_partosIndex);
                String toro = cursor.getString(toroIndex);
                String dias_gestacion = cursor.getString(dias_gestacionIndex);
                String dias = cursor.getString(diasIndex);

                txtcodigo = (TextView) findViewById(R.id.parto_codigo);
                txtnome = (TextView) findViewById(R.id.parto_nome);
                txtdatanacemento = (TextView) findViewById(R.id.parto_datanacemento);
                txtdatainseminacion = (TextView) findViewById(R.id.parto_datainseminacion);
                txtdatasecado = (TextView) findViewById(R.id.parto_dataparto);
                txtnumpartos = (TextView) findViewById(R.id.parto_numpartos);
                txttoro = (TextView) findViewById(R.id.parto_toro);
                txtdiasgestacion = (TextView) findViewById(R.id.parto_diasxestacion);
                txtdias = (TextView) findViewById(R.id.parto_dias);
                
                txtcodigo.setText(codigo);
                txtnome.setText(nome);
                txtdatanacemento.setText(data_nacemento);
                txtdatainseminacion.setText(data_inseminacion);
                txtdatasecado.setText(data_secado);
                txtnumpartos.setText(num_partos);
                txttoro.setText(toro);
                txtdiasgestacion.setText(dias_gestacion);
                txtdias.setText(dias);
              
            } else {
                finish();
            }
            cursor.close();
            db.close();
        }

	} 
	
	 /**
	  * Records the shown codigo with today's date in MiraFen_sync, deletes it from the main
	  * database, then reopens the list.
	  */
	 private void gardar() {
     	// Sync records go to a separate database file, whose secados table is created on first
     	// use, so each dry-off is kept there as a codigo plus date pair.
     	SQLiteDatabase db_sync = SQLiteDatabase.openOrCreateDatabase(new File("/sdcard/MiraFen/MiraFen_sync"), null);
     	db_sync.execSQL("CREATE TABLE IF NOT EXISTS secados (codigo VARCHAR, data VARCHAR)");
     	
       	
        //Recollecting the real dates
     
			Date date = new Date();
            // The pattern dd/MM/yyyy gives a two-digit day and month and a four-digit year in the
            // device's default time zone, stored as text in the data column.
            SimpleDateFormat formatodata = new SimpleDateFormat("dd/MM/yyyy"); 
            String fecha= formatodata.format(date);
		
	    // The insert runs before the delete, so the codigo is recorded in the sync file even if
	    // the delete below fails.
	    db_sync.execSQL(" INSERT INTO secados (codigo, data) VALUES (?, ?)", new Object[] { txtcodigo.getText().toString(), fecha });

		    
	    SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File("/sdcard/MiraFen/Android"), null);

        	//Eliminar a fila
        	String SQL = "DELETE FROM secados WHERE codigo = ?";
	        // SQLite table names ignore case, so secados here is the same Secados table the
	        // screens query. Every row with this codigo is removed, not only the one shown.
	        db.execSQL(SQL, new Object[] { txtcodigo.getText().toString() });
			
	        
		 if (db_sync != null) {
			 db_sync.close();
	        }
		 
		 
		 if (db != null) {
			 db.close();
	        }
		 
		 

		 // Starting agansecados again rebuilds the list from the changed table, and finishing
		 // removes this screen from the back stack.
		 Intent t = new Intent(this, agansecados.class);
         startActivity(t);
         finish();

	    }
}
