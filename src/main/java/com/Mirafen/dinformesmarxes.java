/*
 * Pages through the rows of the marxes table one at a time. carga_datos opens the database,
 * queries the listed income and cost columns, moves to the row index held in parar and copies that
 * row into the TextViews. onCreate loads row 0, and each tap on the seguinte button calls
 * ver_seguinte, which bumps parar and reloads. Every load opens its own connection and cursor and
 * closes both in a finally block, so nothing stays open between taps. When parar passes the last
 * row the load throws, and ver_seguinte catches that, resets parar to 0 and loads the first row
 * again.
 */
package com.Mirafen;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;

public class dinformesmarxes extends Activity {

	private Object posicion;

	/**
	 * These views are looked up again on every load rather than once in onCreate; each lookup
	 * returns the same widget of the one layout.
	 */
	private TextView txtano;
	private TextView txtventaleite;
	private TextView txtventagando;
	private TextView txtsubvencions;
	private TextView txtoutrosingresos;
	private TextView txtcostealimentacion;
	private TextView txtcosteconcentrado;
	private TextView txtcostemezclas;
	private TextView txtcosteforraxes;
	private TextView txtcosteveterinarios;
	private TextView txtcostesemillas;
	private TextView txtcostemanobra;
	private TextView txtcostesegsocial;
	private TextView txtcostefinanceiro;
	private TextView txtcostetributos;
	private TextView txtcostearrendamentos;
	private TextView txtcostereparacions;
	private TextView txtcostecarburante;
	private TextView txtoutrosgastos;
	private TextView txtcosteamortizacions;
	private TextView txtbeneficio;

	private Integer z;
	/**
	 * Zero-based position of the row on screen, shared by ver_seguinte, which changes it, and
	 * carga_datos, which reads it; because it is a boxed Integer, each increment unboxes and
	 * reboxes it.
	 */
	private Integer parar;




	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dinformesmarxes);



		//  primeiro registro
		parar = 0;
		// Starting parar at 0 makes this first load take the moveToFirst branch. The call is
		// wrapped, so a missing table, a missing column or an empty table leaves the layout's own
		// text on screen instead of ending the activity, and the button is wired either way.
		try {
			carga_datos();}
				catch (Exception e) {  }

	
		Button btnseguinte = (Button) findViewById(R.id.seguinte);
		btnseguinte.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ver_seguinte();
			}
		});

	}

	private void carga_datos()
	{

		// hay que volver a abrir la conexion

		File f = new File("/sdcard/MiraFen/", "Android");
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(f, null);


		// No ordering or grouping is given, so rows come back in SQLite's own order, and the
		// positions held in parar refer to that order; the limit "20000" caps how many rows can be
		// paged through.
		Cursor c = db.query("marxes", new String[] { "ano","VentaLeite", "VentaGando", "Subvencions","OutrosIngresos"
				,"CosteAlimentacion", "CosteConcentrado", "CosteMezclas","CosteForraxes","CosteVeterinarios","CosteSemillas",
				"CosteSuministros","CosteManObra","CosteSeguridadesocial","CosteFinanceiro","CosteTributos","CosteArrendamentos",
				"CosteReparacions","CosteCarburante","CosteOutrosGastos","CosteAmortizacions","Beneficio"}, "",
				null, null, null, null, "20000");

		c.moveToFirst();

		// A step past the last row throws below; finally still closes the cursor and the database.
		try {
		if(c != null){

			// Cursor positions are zero-based, so parar maps straight to a row: 0 or below goes to
			// the first row, and 2 goes to the third row.
			if (parar < 1 ) 
			{ c.moveToFirst();}

			else{c.moveToPosition(parar);
			}

			// getColumnIndexOrThrow throws IllegalArgumentException for a name that is not in the
			// projection above, so any column read here must also be listed in the query.
			int iano = c.getColumnIndexOrThrow("ano");
			int iVentaLeite = c.getColumnIndexOrThrow("VentaLeite");
			int iVentaGando = c.getColumnIndexOrThrow("VentaGando");
			int iSubvencions = c.getColumnIndexOrThrow("Subvencions");
			int iOutrosIngresos = c.getColumnIndexOrThrow("OutrosIngresos");
			int iCosteAlimentacion = c.getColumnIndexOrThrow("CosteAlimentacion");
			int iCosteConcentrado = c.getColumnIndexOrThrow("CosteConcentrado");
			int iCosteMezclas = c.getColumnIndexOrThrow("CosteMezclas");
			int iCosteForraxes = c.getColumnIndexOrThrow("CosteForraxes");
			int iCosteVeterinarios = c.getColumnIndexOrThrow("CosteVeterinarios");
			int iCosteSemillas = c.getColumnIndexOrThrow("CosteSemillas");
			int iCosteManObra = c.getColumnIndexOrThrow("CosteManObra");
			int iCosteSeguridadesocial = c.getColumnIndexOrThrow("CosteSeguridadesocial");
			int iCosteFinanceiro = c.getColumnIndexOrThrow("CosteFinanceiro");
			int iCosteTributos = c.getColumnIndexOrThrow("CosteTributos");
			int iCosteArrendamentos = c.getColumnIndexOrThrow("CosteArrendamentos");
			int iCosteReparacions = c.getColumnIndexOrThrow("CosteReparacions");
			int iCosteCarburante = c.getColumnIndexOrThrow("CosteCarburante");
			int iCosteOutrosGastos = c.getColumnIndexOrThrow("CosteOutrosGastos");
			int iCosteAmortizacions = c.getColumnIndexOrThrow("CosteAmortizacions");
			int iBeneficio = c.getColumnIndexOrThrow("Beneficio");


			// On a cursor that moveToPosition left past the end, this first getString throws
			// CursorIndexOutOfBoundsException before any view has been touched.
			String sano = c.getString(iano); 
			String sVentaLeite = c.getString(iVentaLeite);
			String sVentaGando = c.getString(iVentaGando);
			String sSubvencions = c.getString(iSubvencions);
			String sOutrosIngresos = c.getString(iOutrosIngresos);
			String sCosteAlimentacion = c.getString(iCosteAlimentacion);
			String sCosteConcentrado = c.getString(iCosteConcentrado);
			String sCosteMezclas= c.getString(iCosteMezclas);
			String sCosteForraxes= c.getString(iCosteForraxes);
			String sCosteVeterinarios= c.getString(iCosteVeterinarios);
			String sCosteSemillas= c.getString(iCosteSemillas);
			String sCosteManObra= c.getString(iCosteManObra);
			String sCosteSeguridadesocial= c.getString(iCosteSeguridadesocial);
			String sCosteFinanceiro= c.getString(iCosteFinanceiro);
			String sCosteTributos= c.getString(iCosteTributos);
			String sCosteArrendamentos= c.getString(iCosteArrendamentos);
			String sCosteReparacions= c.getString(iCosteReparacions);
			String sCosteCarburante= c.getString(iCosteCarburante);
			String sCosteOutrosGastos= c.getString(iCosteOutrosGastos);
			String sCosteAmortizacions= c.getString(iCosteAmortizacions);
			String sBeneficio= c.getString(iBeneficio);

		


			this.txtano = (TextView) findViewById(R.id.ano);
			this.txtventaleite = (TextView) findViewById(R.id.vendaleite);
			this.txtventagando = (TextView) findViewById(R.id.vendagando);
			this.txtsubvencions = (TextView) findViewById(R.id.subvencions);
			this.txtoutrosingresos = (TextView) findViewById(R.id.outrosingresos);
			this.txtcostealimentacion = (TextView) findViewById(R.id.alimentacion);
			this.txtcosteconcentrado = (TextView) findViewById(R.id.concentrados);
			this.txtcostemezclas = (TextView) findViewById(R.id.mezclas);
			this.txtcosteforraxes = (TextView) findViewById(R.id.forraxes);
			this.txtcosteveterinarios = (TextView) findViewById(R.id.veterinarios);
			this.txtcostesemillas  = (TextView) findViewById(R.id.semillas);
			this.txtcostemanobra = (TextView) findViewById(R.id.mandeobra);
			this.txtcostesegsocial = (TextView) findViewById(R.id.segsocial);
			this.txtcostefinanceiro = (TextView) findViewById(R.id.financeiros);
			this.txtcostetributos = (TextView) findViewById(R.id.tributos);
			this.txtcostearrendamentos = (TextView) findViewById(R.id.arrendamentos);
			this.txtcostereparacions = (TextView) findViewById(R.id.reparacions);
			this.txtcostecarburante = (TextView) findViewById(R.id.carburante);
			this.txtoutrosgastos = (TextView) findViewById(R.id.outrosgastos);
			this.txtcosteamortizacions = (TextView) findViewById(R.id.amortizacions);
			this.txtbeneficio = (TextView) findViewById(R.id.beneficio);

			
			// Views are written only after every value has been read, so a failing read never
			// leaves the screen half updated with a mix of two rows.
			txtano.setText(sano);
			txtventaleite.setText(sVentaLeite);
			txtventagando.setText(sVentaGando);
			txtsubvencions.setText(sSubvencions);
			txtoutrosingresos.setText(sOutrosIngresos);
			txtcostealimentacion.setText(sCosteAlimentacion);
			txtcosteconcentrado.setText(sCosteConcentrado);
			txtcostemezclas.setText(sCosteMezclas);
			txtcosteforraxes.setText(sCosteForraxes);
			txtcosteveterinarios.setText(sCosteVeterinarios);
			txtcostesemillas.setText(sCosteSemillas);
			txtcostemanobra.setText(sCosteManObra);
			txtcostesegsocial.setText(sCosteSeguridadesocial);
			txtcostefinanceiro.setText(sCosteFinanceiro);
			txtcostetributos.setText(sCosteTributos);
			txtcostearrendamentos.setText(sCosteArrendamentos);
			txtcostereparacions.setText(sCosteReparacions);
			txtcostecarburante.setText(sCosteCarburante);
			txtoutrosgastos.setText(sCosteOutrosGastos);
			txtcosteamortizacions.setText(sCosteAmortizacions);
			txtbeneficio.setText(sBeneficio);
			

		}  
		} finally {
		c.close();
		if (db != null)

		{db.close();}
		}}

	private void ver_seguinte()
	{
	
		
		// With three rows, taps move parar to 1 and then 2, showing the second and third rows; the
		// next tap makes it 3, the load throws, and the catch below resets it to 0.
		parar= parar +1;

		
		// Al pasar del ultimo registro se vuelve al primero
		try {
			carga_datos();
		}catch (Exception e){ 
			// Resetting before the retry makes the retry take the moveToFirst branch. If the table
			// is empty, the retry also throws and is swallowed, and parar stays 0, so the next tap
			// tries position 1 again.
			parar = 0;
			
			try {
				carga_datos();
			}catch (Exception e2){ 
				
			}
		}
		
		
		

	}

}
