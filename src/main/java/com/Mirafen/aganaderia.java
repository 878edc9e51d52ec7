/*
 * A livestock menu with seven image buttons. Each button starts one screen through its own method,
 * with an explicit intent and no extras. This screen is not finished, so Back from any of those
 * screens returns here.
 */
package com.Mirafen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

public class aganaderia extends Activity{

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aganaderia);

       // The animal list button uses the Gando view id and opens aganvacas.
       ImageButton Listado = (ImageButton) findViewById(R.id.Gando);
	   // These buttons are final so the anonymous listeners below can use them; the listeners
	   // never actually read them.
	   final ImageButton Buscar = (ImageButton) findViewById(R.id.buscar);
	   final ImageButton Partos = (ImageButton) findViewById(R.id.partos);
	   final ImageButton Secados = (ImageButton) findViewById(R.id.secados);
	   final ImageButton Tratamentos = (ImageButton) findViewById(R.id.Tratamentos);
           final ImageButton Diagnosticos = (ImageButton) findViewById(R.id.diagnosticos);
	   final ImageButton Celos = (ImageButton) findViewById(R.id.celos);

        Listado.setOnClickListener(new View.OnClickListener() {
 
            @Override
            public void onClick(View arg0) {
                openlistadogandoactivity();
            }

        });

        // Buscar opens the search form, which passes the text on to the search results screen.
        Buscar.setOnClickListener(new View.OnClickListener() {
 
            @Override
            public void onClick(View v) {
                openbuscar();
            }

        });
		Partos.setOnClickListener(new View.OnClickListener() {
 
            @Override
            public void onClick(View v) {openpartos();}
               
		});
		Secados.setOnClickListener(new View.OnClickListener() {
 
            @Override
            public void onClick(View v) {opensecados();}
		});
        Tratamentos.setOnClickListener(new View.OnClickListener() {
 
            @Override
            public void onClick(View v) {opentratamentos();}
		});
                 Diagnosticos.setOnClickListener(new View.OnClickListener() {
 
            @Override
            public void onClick(View v) {opendiagnosticos();}
		});
		// Celos opens the list of upcoming inseminations.
		Celos.setOnClickListener(new View.OnClickListener() {
 
            @Override
            public void onClick(View v) {opencelos();}
		});
    }

    private void openlistadogandoactivity(){
 
        Intent intent = new Intent(this, aganvacas.class);
        startActivity(intent);
    }
	private void openbuscar(){
 
        Intent intent = new Intent(this, aganbuscar.class);
        startActivity(intent);
    }
	private void openpartos(){
 
        Intent intent = new Intent(this, aganpartos.class);
        startActivity(intent);
    }
	private void opensecados(){
 
        Intent intent = new Intent(this, agansecados.class);
        startActivity(intent);
    }
    private void opentratamentos(){
 
        Intent intent = new Intent(this, agantratamentos.class);
        startActivity(intent);
    }
    private void opendiagnosticos(){
 
        Intent intent = new Intent(this, agandiagnosticos.class);
        startActivity(intent);
    }

	private void opencelos(){
 
        Intent intent = new Intent(this, agancelos.class);
        startActivity(intent);
    }
}
