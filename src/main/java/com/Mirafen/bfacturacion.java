package com.Mirafen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class bfacturacion extends Activity {
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bfacturacion);	

		//OBXECTO TIPO VIEW PARA IR A ACTIVIDADE CLIENTES
				final Button iclientes= (Button) findViewById(R.id.Clientes);
				
				//LLAMADA AO METODO RESPONSABLE DO onCLick
				iclientes.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					openclientes();
				}
			});	
				//OBXECTO TIPO VIEW PARA IR A ACTIVIDADE proovedores
				final Button iproovedores= (Button) findViewById(R.id.Proovedores);
				
				//LLAMADA AO METODO RESPONSABLE DO onCLick
				iproovedores.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					openproovedores();
				}
			});
				//OBXECTO TIPO VIEW PARA IR A ACTIVIDADE stock
				final Button istock= (Button) findViewById(R.id.stock);
				
				//LLAMADA AO METODO RESPONSABLE DO onCLick
				istock.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					openstock();
				}
			});
				//OBXECTO TIPO VIEW PARA IR A ACTIVIDADE ultimacompra
				final Button iultimacompra= (Button) findViewById(R.id.ultimacompra);
				
				//LLAMADA AO METODO RESPONSABLE DO onCLick
				iultimacompra.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					openultimacompra();
				}
			});
				//OBXECTO TIPO VIEW PARA IR A ACTIVIDADE ultimavenda
				final Button iultimavenda= (Button) findViewById(R.id.ultimavenda);
				
				//LLAMADA AO METODO RESPONSABLE DO onCLick
				iultimavenda.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					openultimavenda();
				}
			});
			}    
			   
			//OPEN CHAMADA
			private void openclientes() {
			   
			    Intent intent = new Intent(this,bfacclientes.class);
			    startActivity(intent);

			}
			//OPEN CHAMADA
			private void openproovedores() {
			   
			    Intent intent = new Intent(this,bfactproovedores.class);
			    startActivity(intent);

			}
			//OPEN CHAMADA
			private void openstock() {
			   
			    Intent intent = new Intent(this,bfacproductos.class);
			    startActivity(intent);

			}
			//OPEN CHAMADA
			private void openultimacompra() {
			   
			    Intent intent = new Intent(this,bfactpedidos.class);
			    startActivity(intent);

			}
			//OPEN CHAMADA
			private void openultimavenda() {
			   
			    Intent intent = new Intent(this,bfactventas.class);
			    startActivity(intent);

			}
}
