/*
 * A search form: the typed text goes to aganbuscar2 as the codigo extra, and the form then closes
 * itself. Because of that, Back from the results skips this form.
 */
package com.Mirafen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class aganbuscar extends Activity{
    private EditText txtcodbuscar;
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aganbuscar);


        txtcodbuscar =(EditText) findViewById(R.id.txtbuscar);
        Button btn_buscar = (Button)findViewById(R.id.btbuscarcodigo);
        btn_buscar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lanzabusca();
            }
        });



    }





    private void lanzabusca() {
        Intent i = new Intent(aganbuscar.this, aganbuscar2.class );
        // Empty text sends an empty string, which the results screen turns into a pattern that
        // matches every row.
        i.putExtra("codigo", txtcodbuscar.getText().toString());
        startActivity(i);
        finish();
    }


}
