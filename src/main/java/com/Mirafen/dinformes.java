/*
 * Reports menu screen: onCreate inflates the dinformes layout and wires its informesMarxes button,
 * so that a tap starts dinformesmarxes through an explicit Intent.
 */
package com.Mirafen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class dinformes extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dinformes);

		Button btnmarxes = (Button) findViewById(R.id.informesMarxes);
		btnmarxes.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				openmarxes();
			}
		});

	}


	// Pasamos a dinformesmarxes
	private void openmarxes() {
		// The Intent carries no extras; dinformesmarxes starts again from its first row each time
		// it is created.
		Intent i = new Intent(this, dinformesmarxes.class);
		startActivity(i);	
	}


	// Pasamos a aganbuscar
	private void openbuscar() {
		Intent i1 = new Intent(this, aganbuscar.class);
		startActivity(i1); 
	}

	// Pasamos a aganpartos
	private void openpartos() {
		Intent i2 = new Intent(this, aganpartos.class);
		startActivity(i2);
	}

	// Pasamos a agansecados
	private void opensecados() {
		Intent i3 = new Intent(this, agansecados.class);
		startActivity(i3);
	}

}
