/*
 * Shows one animal's record and records a pregnancy diagnosis for it. onCreate takes the "codigo"
 * extra, looks the animal up by _id in the Gando table of the Android database file and fills the
 * labels. Each of the two buttons then runs a save that appends a dated row to the diagnostico
 * table in the MiraFen_sync file, with resultado '1' or '2'. The save also deletes the animal from
 * proxdiagnosticos and reopens the agandiagnosticos list. The saves read the codigo back from
 * txtcodigo, so onCreate must have run with extras first.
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

public class agandiagnosticos2 extends Activity {

    //defino variables
    private final String BD_NOMBRE = "Android";
    /**
     * Animal table read only in onCreate; the saves write to other tables and never touch this
     * one.
     */
    private final String BD_TABLA = "Gando";
    private Object posicion;
    private Integer z;
    private Integer parar;
    private String buscar;
    private String sql_busca;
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
    private Object codigo;
    /**
     * Label holding the animal's codigo. It is assigned only when the activity was started with
     * extras, and both gardarpositivo and gardarnegativo read it as the key for their insert and
     * delete.
     */
    private TextView txtcodigo;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.agandiagnosticos);

        // Neither button calls finish here, because each save method starts a fresh list and
        // finishes this activity itself.
        Button confirdiagpositivo = (Button)findViewById(R.id.confirdiagpositivo);
        confirdiagpositivo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
               gardarpositivo();

            }
        });

        Button confirdiagnegativo = (Button)findViewById(R.id.confirdiagnegativo);
        confirdiagnegativo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                gardarnegativo();


            }
        });


        //baleiramos a variable código
        codigo = null;
		/* Recibimos el código desde la activity nombreActivityBundle */
        Bundle extras = getIntent().getExtras();

		/* Extraemos la información */
        if(extras !=null)
        {
            //código recibido
            codigo = extras.get("codigo");
            //grabar a información recibida na variable codigo
            String codigoRecibido = codigo.toString();
            //asignamos o principal_nome a unha etiqueta
            txtcodigo = (TextView) findViewById(R.id.diagcodigo);
            // The received value is shown before the lookup, so the label already holds the key
            // when the query below runs.
            txtcodigo.setText(codigoRecibido);
            //creao o obxecto $bd para acceder a bd
            SQLiteDatabase bd = SQLiteDatabase.openOrCreateDatabase(new File("/sdcard/MiraFen/" + BD_NOMBRE), null);
            String sql_busca = "_id = ?";
            // The lookup binds the label's text rather than the extra object, so it searches for
            // the codigo exactly as toString rendered it.
            Cursor cursor = bd.rawQuery("select * from " + BD_TABLA + " where " + sql_busca, new String[] {txtcodigo.getText().toString()});
            // On an empty result moveToFirst fails and isAfterLast reports true, which sends the
            // no-row case past the label filling below.
            cursor.moveToFirst();
            //recorremos o cursor
            // A codigo with no row in Gando shows only the codigo, which both saves still use.
            if (cursor!= null && !cursor.isAfterLast()) {

                //obtenemos las columnas
                int col0 = cursor.getColumnIndexOrThrow("_id");
                int col1 = cursor.getColumnIndexOrThrow("crotal");
                int col2 = cursor.getColumnIndexOrThrow("nome");
                int col3 = cursor.getColumnIndexOrThrow("data_nacemento");
                int col4 = cursor.getColumnIndexOrThrow("data_inseminacion");
                int col5 = cursor.getColumnIndexOrThrow("data_parto");
                int col6 = cursor.getColumnIndexOrThrow("prox_parto");
                int col7 = cursor.getColumnIndexOrThrow("produccion");
                int col8 = cursor.getColumnIndexOrThrow("num_partos");
                int col9 = cursor.getColumnIndexOrThrow("observacions");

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
                String result9 = cursor.getString(col9);

                //asignamos o principal_nome a unha etiqueta
                txtid = (TextView) findViewById(R.id._id);
                txtcrotal = (TextView) findViewById(R.id.crotal);
                txtnome = (TextView) findViewById(R.id.nome);
                txtdatanacemento = (TextView) findViewById(R.id.datanacemento);
                txtdatainseminacion = (TextView) findViewById(R.id.datainseminacion);
                txtdataparto = (TextView) findViewById(R.id.dataparto);
                txtproximoparto = (TextView) findViewById(R.id.proximoparto);
                txtproducion = (TextView) findViewById(R.id.producion);
                txtnumpartos = (TextView) findViewById(R.id.numpartos);
                txtobservacions = (TextView) findViewById(R.id.observacions);

                //en result podes ter toda a información do rexistro que se quere visualizar
                txtcodigo.setText(result0);
                txtcrotal.setText(result1);
                txtnome.setText(result2);
                txtdatanacemento.setText(result3);
                txtdatainseminacion.setText(result4);
                txtdataparto.setText(result5);
                txtproximoparto.setText(result6);
                txtproducion.setText(result7);
                txtnumpartos.setText(result8);
                txtobservacions.setText(result9);

            }
            cursor.close();
            bd.close();

        }

    }

    private void gardarpositivo(){
        //      creao o obxecto $bd para acceder a bd
        // si a base de datos non existe créase
        SQLiteDatabase bd = SQLiteDatabase.openOrCreateDatabase(new File("/sdcard/MiraFen/MiraFen_sync"), null);
        // The table is created on demand so the first save into a new MiraFen_sync file succeeds;
        // later calls leave the existing table as it is.
        bd.execSQL("CREATE TABLE IF NOT EXISTS diagnostico(codigo VARCHAR, data VARCHAR, resultado VARCHAR)");
        Date date = new Date();
        // The date is written as two-digit day, two-digit month and four-digit year joined by
        // slashes, so the fifth day of the third month begins "05/03/".
        String data2 = new SimpleDateFormat("dd/MM/yyyy").format(date);
        // resultado is the literal '1' for a positive diagnosis; gardarnegativo writes '2' and is
        // otherwise the same.
        bd.execSQL("INSERT INTO diagnostico (codigo, data, resultado) VALUES (?, ?, '1')", new Object[] {txtcodigo.getText().toString(), data2});

        SQLiteDatabase bd_ = SQLiteDatabase.openOrCreateDatabase(new File("/sdcard/MiraFen/" + BD_NOMBRE), null);
        // Removing the animal from proxdiagnosticos drops it from the pending list that
        // agandiagnosticos queries.
        bd_.execSQL("DELETE FROM proxdiagnosticos WHERE codigo = ?", new Object[] {txtcodigo.getText().toString()});
        //pechamos a bd
        if (bd!=null) {
            // Both handles are closed before leaving, since each openOrCreateDatabase call opened
            // its own connection to a separate file.
            bd.close();
        }
        if (bd_!=null) {
            bd_.close();
        }
        // A new list activity is started so its onCreate reruns the query without the deleted
        // entry, and finish then closes this detail screen.
        Intent myIntent = new Intent(agandiagnosticos2.this, agandiagnosticos.class);
        agandiagnosticos2.this.startActivity(myIntent);
        agandiagnosticos2.this.finish();
    }

    private void gardarnegativo(){

        //      creao o obxecto $bd para acceder a bd
        // si a base de datos non existe créase
        SQLiteDatabase bd = SQLiteDatabase.openOrCreateDatabase(new File("/sdcard/MiraFen/MiraFen_sync"), null);
        bd.execSQL("CREATE TABLE IF NOT EXISTS diagnostico(codigo VARCHAR, data VARCHAR, resultado VARCHAR)");
        Date date = new Date();
        String data2 = new SimpleDateFormat("dd/MM/yyyy").format(date);
        // Same steps as gardarpositivo, with resultado '2' marking a negative diagnosis.
        bd.execSQL("INSERT INTO diagnostico (codigo, data, resultado) VALUES (?, ?, '2')", new Object[] {txtcodigo.getText().toString(), data2});

        SQLiteDatabase bd_ = SQLiteDatabase.openOrCreateDatabase(new File("/sdcard/MiraFen/" + BD_NOMBRE), null);
        bd_.execSQL("DELETE FROM proxdiagnosticos WHERE codigo = ?", new Object[] {txtcodigo.getText().toString()});
        //pechamos a bd
        if (bd!=null) {
            bd.close();
        }
        if (bd_!=null) {
            bd_.close();
        }
        Intent myIntent = new Intent(agandiagnosticos2.this, agandiagnosticos.class);
        agandiagnosticos2.this.startActivity(myIntent);
        agandiagnosticos2.this.finish();
    }
}
