package com.Mirafen;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class agancelos2 extends Activity {

    //defino variables
    private final String BD_NOMBRE = "Android";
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
    private TextView txtcodigo;
    private EditText txttoro;
    private EditText txttecnico;

    /**
     * Loads the Gando row whose _id equals the "codigo" extra and shows its fields. Without extras
     * the labels keep their layout text.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.agancelos);
        txttoro = (EditText)findViewById(R.id.agancelostoro);
        txttecnico = (EditText)findViewById(R.id.agancelostecnico);

        Button confirinseminacion = (Button)
                findViewById(R.id.confirinseminacion);
        confirinseminacion.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
               gardar();
               finish();
            }
        });

        //baleiramos a variable código
        codigo = null;
		/* Recibimos el código desde la activity nombreActivityBundle */
        Bundle extras = getIntent().getExtras();

		/* Extraemos la información */
        if(extras!=null)
        {
            //código recibido
            codigo = extras.get("codigo");
            //grabar a información recibida na variable codigo
            String codigoRecibido = codigo.toString();
            //asignamos o principal_nome a unha etiqueta
            txtcodigo = (TextView) findViewById(R.id._id);
            txtcodigo.setText(codigoRecibido);
            //creao o obxecto $bd para acceder a bd
            SQLiteDatabase bd = SQLiteDatabase.openOrCreateDatabase(new File("/sdcard/MiraFen/" + BD_NOMBRE), null);
            String sql_busca = "_id = ?";
            // The code is bound as an argument, not concatenated into the SQL, so any text in the
            // extra is matched literally against _id.
            Cursor cursor = bd.rawQuery("select * from " + BD_TABLA + " where " + sql_busca, new String[] {txtcodigo.getText().toString()});
            cursor.moveToFirst();

            //recorremos o cursor
            // A codigo with no row in Gando shows only the codigo, which gardar still saves.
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

                            //en result recogemos el código del registro que corresponda a la columna 0.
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
                            txtid.setText(result0);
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

    /**
     * Saves the insemination and clears the pending entry. It appends a row to "inseminacions" in
     * the MiraFen_sync file, deletes the animal from "proxinseminacions" in the Android file,
     * closes both, then replaces this screen with a new agancelos.
     */
    private void gardar(){

        //      creao o obxecto $bd para acceder a bd
        // si a base de datos non existe créase
        SQLiteDatabase bd = SQLiteDatabase.openOrCreateDatabase(new File("/sdcard/MiraFen/MiraFen_sync"), null);
        // IF NOT EXISTS lets the first save on a device create the table and every later save
        // reuse it. All columns are VARCHAR, so the date is kept as text.
        bd.execSQL("CREATE TABLE IF NOT EXISTS inseminacions (codigo VARCHAR, data VARCHAR, toro VARCHAR, tecnico VARCHAR)");
        Date date = new Date();
        // Day and month are zero-padded, day first: day 5 of month 3 is written "05/03/" followed
        // by the four-digit year.
        String data2 = new SimpleDateFormat("dd/MM/yyyy").format(date);
        // The codigo comes from txtcodigo, which is only set in onCreate when the activity was
        // started with extras. gardar therefore relies on a "codigo" extra having been passed.
        bd.execSQL("INSERT INTO inseminacions (codigo, data, toro, tecnico) VALUES (?, ?, ?, ?)", new Object[] {txtcodigo.getText().toString(), data2, txttoro.getText().toString(), txttecnico.getText().toString()});

        SQLiteDatabase bd_ = SQLiteDatabase.openOrCreateDatabase(new File("/sdcard/MiraFen/" + BD_NOMBRE), null);
        // This delete targets a different database file from the insert, so the two writes are not
        // one transaction. If the delete fails, the inseminacions row is already stored.
        bd_.execSQL("DELETE FROM proxinseminacions WHERE codigo = ?", new Object[] {txtcodigo.getText().toString()});
        //pechamos a bd
        if (bd!=null) {
            bd.close();
        }
        if (bd_!=null) {
            bd_.close();
        }
        // A new agancelos instance is started instead of returning to an earlier one, and this one
        // is finished.
        Intent myIntent = new Intent(agancelos2.this, agancelos.class);
        agancelos2.this.startActivity(myIntent);
        agancelos2.this.finish();
    }
}
