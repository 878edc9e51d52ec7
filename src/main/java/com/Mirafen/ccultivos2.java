/*
 * Shows the details of one crop record. onCreate takes the codigocultivo extra from the launching
 * Intent and writes it into the id TextView. It then uses that view's text as the bound argument
 * of a query on the cultivos table. The first matching row's ten columns are copied as strings
 * into ten TextViews, and the cursor and database are closed before onCreate returns. When the
 * Intent carries no extras, nothing past setContentView runs.
 */
package com.Mirafen;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.TextView;

import java.io.File;

public class ccultivos2 extends Activity {
	/**
	 * File name of the SQLite database inside /sdcard/MiraFen/, used to build the path below.
	 */
	private final String BD_NOMBRE="Android"; 
   


	private TextView txtid;
	private TextView txtdescripcion;
	private TextView txthectareas;
	private TextView txtubicacion;
	private TextView txtdatacultivo;
	private TextView txtdatarecolecion;
	private TextView txtcultivoproducion;
	private TextView txtestado;
	private TextView txtcosteunitario;
	private TextView txttotal;
	


	/**
	 * Holds the raw extra value, which is only read through toString, so a numeric extra 7 and a
	 * string extra "7" give the same query argument.
	 */
	private Object codigocultivo; 

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ccultivos);


		// Obtiene el codigo de cultivo recibido
		codigocultivo = null;
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// The key must match the one the launching activity puts; if the key is absent, get
			// returns null and the toString call below throws.
			codigocultivo = extras.get("codigocultivo");
			String str = codigocultivo.toString();

			// Pone el id en el textview id
			txtid = (TextView) findViewById(R.id.codigocultivo);
			// The query below reads its argument back from this view, so this setText has to run
			// before rawQuery.
			txtid.setText(str);

//			se selecciona la base de datos de la sdcard
			File f = new File("/sdcard/MiraFen/", BD_NOMBRE);
			// Opens the database file /sdcard/MiraFen/Android, or creates it if it is absent.
			// dinformesmarxes reads the same file.
			SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(f, null);



			// Control de movimientos. 
			String Selection = "codigocultivo = ?";
		
			// Cursor 			
			Cursor c = db.rawQuery("select * from cultivos where "+Selection, new String[] { txtid.getText().toString() });
			// The ? placeholder binds the code as a string argument rather than splicing it into
			// the SQL text; only the first matching row is read, and any further rows with the
			// same code are ignored.
			c.moveToFirst();

			if (c != null) {				
				//Recuperamos los indices de las columnas					
				int icodigocultivo = c.getColumnIndexOrThrow("codigocultivo");
				int idescripcion = c.getColumnIndexOrThrow("descripcion");
				int ihectareas = c.getColumnIndexOrThrow("hectareas");
				int iubicacion = c.getColumnIndexOrThrow("ubicacion");
				int idatacultivo = c.getColumnIndexOrThrow("datacultivo");
				int idatarecolecion = c.getColumnIndexOrThrow("datarecolecion"); 
				// The column is named producion while its view is cultivoproducion; renaming
				// either side breaks this mapping.
				int icultivoproducion = c.getColumnIndexOrThrow("producion");
				int iestado = c.getColumnIndexOrThrow("estado"); 
				int icosteunitario = c.getColumnIndexOrThrow("costeunitario");
				int itotal = c.getColumnIndexOrThrow("total");

				//Recuperamos los valores de las columnas
				String codigocultivo2= c.getString(icodigocultivo);
				String descripcion = c.getString(idescripcion); 
				String hectareas = c.getString(ihectareas); 
				String ubicacion = c.getString(iubicacion);
				String datacultivo = c.getString(idatacultivo);
				String datarecolecion = c.getString(idatarecolecion);
				String cultivoproducion = c.getString(icultivoproducion);
				String estado = c.getString(iestado);
				String costeunitario = c.getString(icosteunitario);
				String total = c.getString(itotal);

				// Se muestra
				txtid = (TextView) findViewById(R.id.codigocultivo);
				this.txtdescripcion = (TextView) findViewById(R.id.descripcion);
				this.txthectareas = (TextView) findViewById(R.id.hectareas);
				this.txtubicacion = (TextView) findViewById(R.id.ubicacion);
				this.txtdatacultivo  = (TextView) findViewById(R.id.datacultivo);
				this.txtdatarecolecion = (TextView) findViewById(R.id.datarecolecion);
				this.txtcultivoproducion = (TextView) findViewById(R.id.cultivoproducion);
				this.txtestado = (TextView) findViewById(R.id.estado);
				this.txtcosteunitario = (TextView) findViewById(R.id.costeunitario);
				this.txttotal = (TextView) findViewById(R.id.total);
				

				// Replaces the text that was set from the extra with the code as stored in the
				// row.
				txtid.setText(codigocultivo2);
				this.txtdescripcion.setText(descripcion);
				this.txthectareas.setText(hectareas);
				this.txtubicacion.setText(ubicacion);
				this.txtdatacultivo.setText(datacultivo);
				this.txtdatarecolecion.setText(datarecolecion);
				this.txtcultivoproducion.setText(cultivoproducion);
				this.txtestado.setText(estado);
				this.txtcosteunitario.setText(costeunitario);
				this.txttotal.setText(total);
				
				

			}
			// The cursor is closed before the database it was read from.
			c.close();
			db.close();

		}


	}



}
