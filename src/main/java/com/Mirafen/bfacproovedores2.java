/*
 * Shows one supplier record, picked by its list position in bfactproovedores, and offers a call
 * action and an email action for it. onCreate wires the two buttons first. If extras are present,
 * it queries proovedores again, moves the cursor position-1 rows, copies ten columns into the
 * TextViews and closes the cursor and the database. The button handlers read back what onCreate
 * wrote into txttlf and txtemail, so they depend on a row having been shown. Neither this query
 * nor the list screen's sets an ORDER BY, so the position-to-row match holds only while both
 * return rows in the same order.
 */
package com.Mirafen;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;

public class bfacproovedores2 extends Activity {
	
	//INTENT CHAMADA
    Intent llamada = new Intent(Intent.ACTION_CALL);
	
	
	//VARIABLES DO LISTVIEW
    private Object posicion;
  	private Integer contador;
    private Integer parar;
    
    //TEXTVIEW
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
    private Long txtchamar;

	
	
    @Override
    public void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);       
        setContentView(R.layout.bfacprovedores2);

  	//OBXECTO TIPO View PARA O BOTON CHAMAR
        Button chamar= (Button) findViewById(R.id.chamar);
        
        
   //LLAMADA AO METODO RESPONSABLE DO OnClick
        chamar.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
          openchamar();
            }
        });
        
  //OBXECTO TIPO View PARA O BOTON ENVIARMAIL
        Button enviarmail= (Button) findViewById(R.id.enviarmail);
        
        
   //LLAMADA AO METODO RESPONSABLE DO OnClick
        enviarmail.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
          openenviarmail();
            }
        });
  
        
        
    //NULL AO OBXECTO posicion  
        posicion=null;

    //PASAMOS DE Intent A Bundle OS PARAMETROS   
       Bundle Parametros = this.getIntent().getExtras();

      //SE HAI PARAMETROS....   
        if (Parametros != null) {

         //ALMACENA OS PARAMETROS E SE INICIALIZA A POLA ESCOLLA     
         posicion = Parametros.getInt("posicion");
         
         // getInt gives 0 when the extra is missing. With the loop below, position p lands on the
         // row at index p-1 for p of 1 or more; for example, position 2 moves next once and shows
         // the second supplier.
         parar=Parametros.getInt("posicion");
          
         
        //OBTEMOS A BASE DE DATOS
          SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File("/sdcard/MiraFen/" + "Android"), null);

            
          // The empty selection string adds no WHERE clause, so all suppliers come back, in no set
          // order.
          Cursor cursorProovedores2 = db.query("proovedores", new String[]{"dni", "razon_social", "nome", "apelidos", "direccion", "tlf", "tlf2", "web", "email", "contacto"
              
          } , "", null, null, null, null, null);
          

          // If the table is empty, this leaves the cursor after the last row, and the branch below
          // finishes the activity.
          cursorProovedores2.moveToFirst();
          
        //SENTIDO DESPRAZAMENTO CORREDOR  
         for(contador=1; contador<parar; contador++){

              // Moving past the end returns false instead of throwing. isAfterLast then turns
              // true, and the activity finishes instead of showing a row.
              cursorProovedores2.moveToNext();
          }

     
            // A position with no row, as the "Non hai datos" row sends, has nothing to show.
            if(cursorProovedores2 != null && !cursorProovedores2.isAfterLast()) {
          	    int dni = cursorProovedores2.getColumnIndexOrThrow("dni");
          	    int razon_social = cursorProovedores2.getColumnIndexOrThrow("razon_social"); 
        	    int nome = cursorProovedores2.getColumnIndexOrThrow("nome"); 
        	    int apelidos = cursorProovedores2.getColumnIndexOrThrow("apelidos"); 
        	    int direccion = cursorProovedores2.getColumnIndexOrThrow("direccion"); 
   	    int tlf = cursorProovedores2.getColumnIndexOrThrow("tlf"); 
    	    int tlf2 = cursorProovedores2.getColumnIndexOrThrow("tlf2");
        	    int web = cursorProovedores2.getColumnIndexOrThrow("web");
        	    int email = cursorProovedores2.getColumnIndexOrThrow("email");
       	    int contacto = cursorProovedores2.getColumnIndexOrThrow("contacto");
 
   	    String Dni = cursorProovedores2.getString(dni);
    	    String Razon_social = cursorProovedores2.getString(razon_social);
    	    String Nome = cursorProovedores2.getString(nome);
       	    String Apelidos = cursorProovedores2.getString(apelidos);
       	    String Direccion = cursorProovedores2.getString(direccion);
       	    String Tlf = cursorProovedores2.getString(tlf);
       	    String Tlf2 = cursorProovedores2.getString(tlf2);
       	    String Web = cursorProovedores2.getString(web);
   	    String Email = cursorProovedores2.getString(email);
       	    String Contacto = cursorProovedores2.getString(contacto);

    	    
   	    // These ids must exist in the bfacprovedores2 layout; otherwise findViewById returns null
   	    // and the setText calls below throw.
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
   	      }
            else {
                finish();
            }
            // Both branches close the cursor and the database, since finish() does not end this
            // method.
            cursorProovedores2.close();
            db.close();
     }
  }
  

     //METODO CALLBACK llamada  
       private void openchamar() {

    		Uri url = Uri.parse("tel://"+ txttlf.getText());

    		// ACTION_CALL dials at once, with no confirmation screen. The platform requires the
    		// CALL_PHONE permission for it, and without it startActivity throws a
    		// SecurityException.
    		final Intent llamada = new Intent(Intent.ACTION_CALL,url);
    		
    		llamada.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    		startActivity(llamada);

    	}
 
 
 //METODO CALLBACK ENVIARMAIL   
   private void openenviarmail() {
       
        // ACTION_SENDTO with a mailto URI offers only apps that handle mailto. The address is the
        // text shown in txtemail, so an empty field gives a mailto URI with no recipient.
        startActivity(new Intent (android.content.Intent.ACTION_SENDTO, Uri.fromParts(
              "mailto",txtemail.getText().toString(), null)));
        }     
   }
