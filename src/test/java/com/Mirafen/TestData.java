package com.Mirafen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Writes /sdcard/MiraFen/Android from the shipped schema, as MiraFen PC would, and follows the
 * screens as a user taps through them.
 */
final class TestData {
    static final String DIR = "/sdcard/MiraFen";
    static final String TODAY = new SimpleDateFormat("dd/MM/yyyy").format(new Date());

    /** Removes the MiraFen folder, as on a phone before its first start. */
    static void clear() {
        delete(new File(DIR));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /** A freshly synced MiraFen folder: fotos and an empty database made from the schema. */
    static SQLiteDatabase android() throws Exception {
        clear();
        new File(DIR + "/fotos").mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(DIR + "/Android"), null);
        String schema = new String(Files.readAllBytes(Paths.get(System.getProperty("basedir"),
                "src/main/assets/Android.sql")), StandardCharsets.UTF_8);
        for (String statement : schema.replaceAll("--[^\n]*", "").split(";")) {
            if (!statement.trim().isEmpty()) {
                db.execSQL(statement);
            }
        }
        return db;
    }

    static void insert(SQLiteDatabase db, String table, String columns, Object... values) {
        String marks = "?" + ", ?".repeat(columns.split(",").length - 1);
        db.execSQL("INSERT INTO " + table + " (" + columns + ") VALUES (" + marks + ")", values);
    }

    /** Each row of a query on a file in the MiraFen folder, its columns joined by '|'. */
    static List<String> rows(String file, String sql) {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(DIR + "/" + file), null);
        List<String> rows = new ArrayList<String>();
        Cursor c = db.rawQuery(sql, null);
        while (c.moveToNext()) {
            StringBuilder row = new StringBuilder(c.getString(0));
            for (int i = 1; i < c.getColumnCount(); i++) {
                row.append('|').append(c.getString(i));
            }
            rows.add(row.toString());
        }
        c.close();
        db.close();
        return rows;
    }

    static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** The screen that the last tap started, checked to be the expected one and opened. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static ListView list(Activity screen) {
        return (ListView) screen.findViewById(R.id.listview);
    }

    /** A cell of a list that ListviewAdapter or ListviewAdaptercinco shows. */
    static Object cell(ListView list, int position, String column) {
        return ((HashMap) list.getAdapter().getItem(position)).get(column);
    }

    static void tap(ListView list, int position) {
        list.performItemClick(null, position, position);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
