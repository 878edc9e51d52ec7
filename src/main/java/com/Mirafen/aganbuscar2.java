/*
 * Shows one animal record looked up by the codigo extra. It opens the database file that the start
 * screen checks for. The Gando table is matched on _id or nome with a contains pattern, and the
 * first match fills the record layout. With no match it shows Non Atopado and s/d placeholders.
 * Four buttons then open detail screens, each passing the text shown in the id field as the id
 * extra.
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

public class aganbuscar2 extends Activity {
    /**
     * This is also the column name matched by the search and read back for display.
     */
    public static final String KEY_ID = "_id";
    private final String BD_NOMBRE = "Android";
    private final String BD_TABLA = "Gando";
    private TextView txtid;
    private TextView txtcrotal;
    private TextView txtnome;
    private TextView txtdatanacemento;
    private TextView txtdatainseminacion;
    private TextView txtdataparto;
    private TextView txtproximoparto;
    private TextView txtproducion;
    private TextView txtnumpartos;
    private TextView txtobservacions;
    private Object _codigo;
    private String buscar;
    private String sql_busca;

@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.aganvacasficha);
   txtcrotal = (TextView) findViewById(R.id.crotal);
        txtnome = (TextView) findViewById(R.id.nome);
		txtdatanacemento = (TextView) findViewById(R.id.datanacemento);
        txtdatainseminacion = (TextView) findViewById(R.id.datainseminacion);
		txtdataparto = (TextView) findViewById(R.id.dataparto);
        txtproximoparto = (TextView) findViewById(R.id.proximoparto);
        txtproducion = (TextView) findViewById(R.id.producion);
        txtnumpartos = (TextView) findViewById(R.id.numpartos);
        txtobservacions = (TextView) findViewById(R.id.observacions);
        _codigo =null;
     
      Bundle extras = getIntent().getExtras();
        if (extras !=null) {
            // The value is kept as Object and turned into text on the next line before it is
            // shown.
            _codigo = extras.getString("codigo");

            buscar = _codigo.toString();
            txtid = (TextView) findViewById(R.id._id);
            // The id field first shows the raw search text, because the pattern below is built
            // from it. It is overwritten later with the found id or Non Atopado.
            txtid.setText(buscar);

            // This is the same file MiraFen checks for at startup; it must contain the Gando
            // table.
            SQLiteDatabase db =
                    SQLiteDatabase.openOrCreateDatabase(new File
                                    ("/sdcard/MiraFen/Android"),
                            null);

            // Matches the search text against the id or the name
            sql_busca = KEY_ID + " LIKE ? OR " + "nome" + " LIKE ?";
            // Both placeholders get the same pattern. For example, 12 becomes %12%, which matches
            // ids such as 12, 112 or 1203 and any name containing 12.
            String patron = "%" + txtid.getText().toString() + "%";
            Cursor queryC = db.rawQuery("select * from " + BD_TABLA + " where "+ sql_busca, new String[] { patron, patron });

            if (queryC != null) {
                // Only the first row is shown, even when several rows match.
                queryC.moveToFirst();
                if (queryC.getCount() > 0) {
                    // Each lookup throws if the table lacks that column, before any field is
                    // filled.
                    int idxId = queryC.getColumnIndexOrThrow(KEY_ID);
                    int idxcrotal = queryC.getColumnIndexOrThrow("crotal");
                    int idxnome = queryC.getColumnIndexOrThrow("nome");
					int idxdatanacemento = queryC.getColumnIndexOrThrow("data_nacemento");
                    int idxdatainseminacion = queryC.getColumnIndexOrThrow("data_inseminacion");
                    int idxdataparto = queryC.getColumnIndexOrThrow("data_parto");
                    int idxproximoparto = queryC.getColumnIndexOrThrow("prox_parto");
                    int idxproducion = queryC.getColumnIndexOrThrow("produccion");
                   int idxnumpartos = queryC.getColumnIndexOrThrow("num_partos");
			                    int idxobservacions = queryC.getColumnIndexOrThrow("observacions");

                    // A NULL database value comes back as null and leaves the field empty.
                    String id = queryC.getString(idxId);
                    String crotal = queryC.getString(idxcrotal);
                    String nome = queryC.getString(idxnome);
                    String datanacemento = queryC.getString(idxdatanacemento);
                    String datainseminacion = queryC.getString(idxdatainseminacion);
                    String dataparto = queryC.getString(idxdataparto);
                    String proximoparto = queryC.getString(idxproximoparto);
                    String producion = queryC.getString(idxproducion);
                    String numpartos = queryC.getString(idxnumpartos);
                    String observacions = queryC.getString(idxobservacions);

                    txtid = (TextView) findViewById(R.id._id);
                    txtid.setText(id);
                    txtcrotal.setText(crotal);
                    txtnome.setText(nome);
					txtdatanacemento.setText(datanacemento);
                    txtdatainseminacion.setText(datainseminacion);
					txtdataparto.setText(dataparto);
                    txtproximoparto.setText(proximoparto);
                    txtproducion.setText(producion);
                    txtnumpartos.setText(numpartos);
					txtobservacions.setText(observacions);

                } else {
                    // All ten fields are set, so nothing left over from the layout stays visible.
                    txtid.setText("Non Atopado");
                    txtcrotal.setText("s/d");
                    txtnome.setText("s/d");
					txtdatanacemento.setText("s/d");
                    txtdatainseminacion.setText("s/d");
					txtdataparto.setText("s/d");
                    txtproximoparto.setText("s/d");
                    txtproducion.setText("s/d");
                    txtnumpartos.setText("s/d");
					txtobservacions.setText("s/d");

                }
            }

            // The cursor is closed before the database it reads from.
            queryC.close();
            if (db != null) {
                db.close();
            }
        }


    
			// These buttons are wired whether or not a search ran.
			Button fotografia = (Button) findViewById(R.id.fotografia);
			fotografia.setOnClickListener(new Button.OnClickListener() {
				@Override
				public void onClick(View arg0) {
							openaganvacasfotografia();
				}
			});

			Button indices = (Button) findViewById(R.id.indices);
			indices.setOnClickListener(new Button.OnClickListener() {
				@Override
				public void onClick(View arg0) {
							openaganvacasindices();
				}
			});
                        Button incidencias = (Button) findViewById(R.id.incidencias);
			incidencias.setOnClickListener(new Button.OnClickListener() {
				@Override
				public void onClick(View arg0) {
							openaganvacasincidencias();
				}
			});
			Button lactaciones = (Button) findViewById(R.id.lactacion);
			lactaciones.setOnClickListener(new Button.OnClickListener() {
				@Override
				public void onClick(View arg0) {
							ver_producion();
				}
			});            
     
}
			private void openaganvacasfotografia(){
			 
				Intent intent = new Intent(this, aganvacasfotografia.class);
		// getText gives a CharSequence, so the extra is stored under that type. It holds whatever
		// the id field shows at click time: the found id, or Non Atopado when nothing matched.
		intent.putExtra("id", txtid.getText());
				startActivity(intent);
			}
			private void openaganvacasindices(){
			 
				Intent intent = new Intent(this, aganvacasindices.class);
		intent.putExtra("id", txtid.getText());
				startActivity(intent);
			}
                        private void openaganvacasincidencias(){
     
                                Intent intent = new Intent(this, aganvacasincidencias.class);
    intent.putExtra("id", txtid.getText());
                                startActivity(intent);
                        }
			
            /**
             * This follows the same pattern as the other detail buttons and opens the production
             * screen for the shown id.
             */
            private void ver_producion() {
			 Intent i = new Intent(this, aganvacasproduccion.class);
		    i.putExtra("id", txtid.getText());
			startActivity(i);
		}           
}
