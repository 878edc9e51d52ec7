/*
 * Lists upcoming inseminations from the proxinseminacions table, oldest date first and at most
 * 20000 rows, as maps with keys COLUMNA_1 to COLUMNA_3. The list is passed to ListviewAdapter. The
 * cursor stays open for the life of the screen, because a row click moves it to the matching
 * record to read codigo, and onDestroy closes it. Clicking a data row opens agancelos2 with that
 * codigo.
 */
package com.Mirafen;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class agancelos extends Activity {
    private Cursor c;
    
   private ArrayList<HashMap> list = null;
    private final String BD_NOMBRE = "Android";
    private final String BD_TABLA = "proxinseminacions";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_list_xenerico);

        ListView listView = (ListView) findViewById(R.id.listview);

        SQLiteDatabase db =
                SQLiteDatabase.openOrCreateDatabase(new File
                                ("/sdcard/MiraFen/Android"),
                        null);

        // The empty selection adds no WHERE clause, so every row up to the limit is read.
        c =
                db.query(BD_TABLA, new String[] { "codigo", "nome", "fechainseminacion" },
                       "", null, null, null, "fechainseminacion ASC", "20000");

         list = new  ArrayList<HashMap>();
        // With no rows the list is the placeholder and then the empty lead row. Clicking row 0
        // moves the cursor to -1 and clicking row 1 moves it to 0; both fail on the empty cursor,
        // so nothing opens.
        if (c.getCount()== 0) {
HashMap<String, String> map = new HashMap<String, String>();
                                    map.put("COLUMNA_1","");
                                    map.put("COLUMNA_2", "Non hai datos");
                                  map.put("COLUMNA_3","");
                                  

                                    list.add(map);

        }

        if (c != null) {
            int idxId = c.getColumnIndexOrThrow("codigo");
            int idxNome = c.getColumnIndexOrThrow("nome");
            int idxFechainseminacion = c.getColumnIndexOrThrow("fechainseminacion");
            
           
             // Empty first row, ahead of the data rows
             HashMap<String, String> map = new HashMap<String, String>();

                                    list.add(map);
		
            // The cursor starts before the first row, so moveToNext visits each row from the
            // first.
            while (c.moveToNext()) {
                String id = c.getString(idxId);
				String nome = c.getString(idxNome);
				String fechainseminacion = c.getString(idxFechainseminacion);
				

                                    HashMap<String, String> map1 = new HashMap<String, String>();
                                    map1.put("COLUMNA_1", id);
                                    map1.put("COLUMNA_2", nome);
                                   map1.put("COLUMNA_3", fechainseminacion);

                                    list.add(map1);
            }
        }
        // close database; the cursor stays open for the item clicks
        if (db != null) {
            db.close();
        }
        ListviewAdapter adapter = new ListviewAdapter(this, list);

      
         listView.setAdapter(adapter);
         listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
  
  /* When Item clicked inside list it starts another intent
   * for detail view.*/   
  @Override
  public void onItemClick(AdapterView<?> parent, View view, 
    int position, long id) {

   // The base context is used because this inside the listener is the listener, not the activity.
   Intent detailsIntent = new Intent(getBaseContext(), 
     agancelos2.class);       
  
   
   // the list starts with an empty row, so row n is cursor record n - 1
   if (!c.moveToPosition(position - 1)) {
    // Position 0 maps to -1, and an out-of-range position gives false, so no screen opens for the
    // lead row.
    return;
   }
   int columnIndex = c.getColumnIndexOrThrow("codigo");

   detailsIntent.putExtra("codigo", c.getString(columnIndex));
 
   // start the activity (details) 
   startActivity(detailsIntent);
  }
 });
        
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This closes the cursor that was kept open after the database closed.
        c.close();
    }
        
}
