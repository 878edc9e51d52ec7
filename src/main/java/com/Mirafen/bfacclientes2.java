/*
 * Shows the full details of one client chosen from a list and offers to call or email it. The
 * "posicion" extra is a 1-based row number. The unfiltered cliente query is walked forward to that
 * row, its ten columns are copied into text views, and then the cursor and database are closed. If
 * the row does not exist, the activity finishes instead. The two buttons read the phone number and
 * email back from the text views, so they depend on a row having been shown.
 */
package com.Mirafen;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.io.File;

public class bfacclientes2 extends Activity{
 
	private TextView txtdni;
	private TextView txtrazon_social;
	private TextView txtnome;
	private TextView txtapelidos;
	private TextView txtdireccion;
	private TextView txttlf;
	private TextView txttlf2;
	private TextView txtweb;
	private TextView txtemail;
	private TextView txtcontacto;
	
	/**
	 * Boxed copy of the "posicion" extra. parar holds the same number and serves as the loop
	 * bound.
	 */
	private Object posicion;
	/**
	 * 1-based index of the cursor's current row during the walk.
	 */
	private Integer fila;
	private Integer parar;
	
	 
	 public void onCreate(Bundle savedInstanceState) 
	    {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.bfacclientes2);
	        
	        // The listeners are set before the data loads, but they read the text views only at
	        // click time.
	        findViewById(R.id.chamar).setOnClickListener(new View.OnClickListener() {			 
	 			public void onClick(View view) {
	 				
	 				
	 				openchamar();
					
	 				
	 			}
			 	});
	        findViewById(R.id.enviarmail).setOnClickListener(new View.OnClickListener() {			 
	 			public void onClick(View view) {
	 				
	 				
	 				openenviarmail();
					
	 				
	 			}
			 	});
	        
		  posicion = null;
			Bundle bundle = getIntent().getExtras();
			if(bundle != null) {
				// Bundle.getInt returns 0 when the key is missing. Both 0 and 1 leave the cursor
				// on the first row.
				posicion = bundle.getInt("posicion");
				parar= bundle.getInt("posicion");
    	
	        //se conecta a BBDD
		        SQLiteDatabase db =  SQLiteDatabase.openOrCreateDatabase(new File("/sdcard/MiraFen/" + "Android"), null);
		        
		    	//array con colunmnas na taboa
		        final String [] columnas = new String[] {
		        		"dni",
		        		"razon_social",
		        		"nome",
		        		"apelidos",
		        		"direccion",
		        		"tlf",
		        		"tlf2",
		        		"web",
		        		"email",
		        		"contacto",
		          	
		        };
				
				//array con condicins
		        final String condicions =   "" ;
		        
				//query
		        Cursor c = db.query("cliente", columnas, condicions, null, null,null,null,null);

			//recupera os datos do cliente na posicion pedida
		        c.moveToFirst();
		       // bucle para recoller datos no apuntado pola posicicon
               fila =1;
               // Walks from row 1 to row parar. For example, parar = 4 runs the loop 3 times,
               // leaving the cursor on the fourth row. With fewer rows, as behind the "Non hai
               // datos" row, there is no current row: nothing is read and the screen closes.
               while (fila<parar)
               {
        	    // Once past the last row, moveToNext returns false and the cursor stays after the
        	    // end, so a large parar cannot move it further.
        	    c.moveToNext();
        	    fila=fila+1;
               }
               // This also covers an empty table: moveToFirst fails, and isAfterLast reports true
               // for a cursor with no rows.
               if (!c.isAfterLast()) {
                
		        //obten indices das columnas
				int dni = c.getColumnIndexOrThrow("dni");
			         	int razon_social = c.getColumnIndexOrThrow("razon_social");
			         	int nome = c.getColumnIndexOrThrow("nome");
			         	int apelidos = c.getColumnIndexOrThrow("apelidos");
			         	int direccion = c.getColumnIndexOrThrow("direccion");
			         	int tlf = c.getColumnIndexOrThrow("tlf");
			         	int tlf2 = c.getColumnIndexOrThrow("tlf2");
			         	int web = c.getColumnIndexOrThrow("web");
			         	int email = c.getColumnIndexOrThrow("email");
			         	int contacto = c.getColumnIndexOrThrow("contacto");
			         	
			         	
			             // Carga valores do row
			             String Dni = c.getString(dni);
			             String Razon_social = c.getString(razon_social);
			             String Nome = c.getString(nome);    
			             String Apelidos = c.getString(apelidos);
			             String Direccion = c.getString(direccion);
			             String Tlf = c.getString(tlf);    
			             String Tlf2 = c.getString(tlf2);
			             String Web = c.getString(web);
			             String Email = c.getString(email);    
			             String Contacto = c.getString(contacto);
				
			//por en variables
			         	txtdni = (TextView) findViewById(R.id.cliente_dni);
			         	txtrazon_social = (TextView) findViewById(R.id.cliente_razonsocial);
			         	txtnome = (TextView) findViewById(R.id.cliente_nome);
			         	txtapelidos = (TextView) findViewById(R.id.cliente_apelidos);
			         	txtdireccion = (TextView) findViewById(R.id.cliente_direccion);
			         	txttlf = (TextView) findViewById(R.id.cliente_tlf);
			         	txttlf2 = (TextView) findViewById(R.id.cliente_tlf2);
			         	txtweb = (TextView) findViewById(R.id.cliente_web);
			         	txtemail = (TextView) findViewById(R.id.cliente_email);
			         	txtcontacto = (TextView) findViewById(R.id.cliente_contacto);
			         	
			         	 
			         	txtdni.setText(Dni);
			         	txtrazon_social.setText(Razon_social);
			         	txtnome.setText(Nome);
			         	txtapelidos.setText(Apelidos);
			         	txtdireccion.setText(Direccion);
			         	txttlf.setText(Tlf);
			         	txttlf2.setText(Tlf2);
			         	txtweb.setText(Web);
			         	txtemail.setText(Email);
			         	txtcontacto.setText(Contacto);
               } else {
                   // finish does not leave onCreate, so the close calls below still run.
                   finish();
               }
               c.close();
               db.close();
			}
	                    
	        }
	        
	    
	    private void openchamar(){
	    	
	    	Uri uri = Uri.parse("tel://"+txttlf.getText());
	    	  
	    	  // ACTION_CALL places the call directly, unlike ACTION_DIAL, and requires the
	    	  // CALL_PHONE permission.
	    	  Intent intent = new Intent(Intent.ACTION_CALL, uri);
	    	  intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    	  startActivity(intent);
	    }
	    
	    
	    private void openenviarmail(){
	    	
	    	// A mailto URI with ACTION_SENDTO targets email apps. The address is whatever text the
	    	// email view currently shows.
	    	Intent newAct = new Intent(Intent.ACTION_SENDTO, 
					   Uri.fromParts("mailto", txtemail.getText().toString(), null));
	    	 this.startActivity(newAct);
	    }
	    
	}
