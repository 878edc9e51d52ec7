/*
 * Drives the livestock screens end to end under Robolectric: each test starts from a freshly built
 * database holding two herd animals, adds the rows it needs, closes its handle and then opens
 * screens, taps rows and presses buttons as a user would. Results are checked on shown texts, on
 * list adapter cells, on rows left in the Android database and on rows written to the separate
 * MiraFen_sync file. Screens are chained through the intent the previous screen started, so a test
 * fails as soon as a tap opens the wrong screen.
 */
package com.Mirafen;

import static com.Mirafen.TestData.cell;
import static com.Mirafen.TestData.click;
import static com.Mirafen.TestData.insert;
import static com.Mirafen.TestData.list;
import static com.Mirafen.TestData.next;
import static com.Mirafen.TestData.rows;
import static com.Mirafen.TestData.tap;
import static com.Mirafen.TestData.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AganaderiaTest {

    /**
     * Inserts need this handle open, and every test closes it, directly or through card(), before
     * its first screen reads the same file; an insert after that would throw on the closed handle.
     */
    private SQLiteDatabase db;

    @Before
    public void sync() throws Exception {
        // Clears the whole MiraFen folder and rebuilds the empty schema, so no rows, photos or
        // sync file carry over from an earlier test.
        db = TestData.android();
        // Cow 1 is Marela and cow 2 is Linda; the tests below identify each tapped animal by these
        // ids and names.
        insert(db, "Gando", "_id, crotal, nome", "1", "ES001", "Marela");
        insert(db, "Gando", "_id, crotal, nome", "2", "ES002", "Linda");
    }

    /** The card of the second cow, reached from the menu through the herd list. */
    private aganvacasficha card() {
        // Closing here lets callers insert extra rows first and still reach the card with all of
        // them in place.
        db.close();
        aganaderia menu = TestData.start(aganaderia.class);
        click(menu, R.id.Gando);
        aganvacas herd = next(menu, aganvacas.class);
        // Position 1 is expected to open cow 2, Linda, as herdTapOpensThatCowsCard asserts.
        tap(list(herd), 1);
        return next(herd, aganvacasficha.class);
    }

    @Test
    public void menuOpensEachScreen() {
        db.close();
        // Each click is followed by next(), which takes the intent that click started and fails if
        // it names a different screen; the same menu activity is clicked throughout.
        aganaderia menu = TestData.start(aganaderia.class);
        click(menu, R.id.Gando);
        next(menu, aganvacas.class);
        click(menu, R.id.buscar);
        next(menu, aganbuscar.class);
        click(menu, R.id.partos);
        next(menu, aganpartos.class);
        click(menu, R.id.secados);
        next(menu, agansecados.class);
        click(menu, R.id.Tratamentos);
        next(menu, agantratamentos.class);
        click(menu, R.id.diagnosticos);
        next(menu, agandiagnosticos.class);
        click(menu, R.id.celos);
        next(menu, agancelos.class);
    }

    @Test
    public void herdTapOpensThatCowsCard() {
        aganvacasficha card = card();
        assertEquals("2", text(card, R.id._id));
        assertEquals("ES002", text(card, R.id.crotal));
        assertEquals("Linda", text(card, R.id.nome));
    }

    @Test
    public void listWithNoRowsShowsNonHaiDatos() {
        // With the herd table emptied, the list still holds one placeholder row rather than none,
        // so its count is 1 and its second column carries the notice.
        db.execSQL("DELETE FROM Gando");
        db.close();
        aganvacas herd = TestData.start(aganvacas.class);
        assertEquals(1, list(herd).getCount());
        assertEquals("Non hai datos", cell(list(herd), 0, "COLUMNA_2"));
        // Tapping the placeholder still starts the card, but the card is expected to finish at
        // once instead of showing an animal.
        tap(list(herd), 0);
        assertTrue(next(herd, aganvacasficha.class).isFinishing());
    }

    @Test
    public void nonHaiDatosRowOfAPendingListOpensNothingToSave() {
        db.close();
        aganpartos births = TestData.start(aganpartos.class);
        // With no pending rows each list shows only its placeholder; births, dry-offs and
        // treatments still start their second screen, which finishes at once.
        tap(list(births), 0);
        assertTrue(next(births, aganpartos2.class).isFinishing());
        agansecados dryOffs = TestData.start(agansecados.class);
        tap(list(dryOffs), 0);
        assertTrue(next(dryOffs, agansecados2.class).isFinishing());
        agantratamentos treatments = TestData.start(agantratamentos.class);
        tap(list(treatments), 0);
        assertTrue(next(treatments, agantratamentos2.class).isFinishing());
        agandiagnosticos diagnoses = TestData.start(agandiagnosticos.class);
        tap(list(diagnoses), 0);
        // The diagnoses placeholder differs: its tap must start no screen at all, so no intent is
        // recorded.
        assertNull(shadowOf(diagnoses).getNextStartedActivity());
    }

    @Test
    public void searchShowsTheFirstMatchByIdOrName() {
        db.close();
        aganbuscar search = TestData.start(aganbuscar.class);
        ((EditText) search.findViewById(R.id.txtbuscar)).setText("ind");
        // The text "ind" is part of the name Linda and of neither id, so this expects the search
        // to match a fragment of the name and open cow 2.
        click(search, R.id.btbuscarcodigo);
        aganbuscar2 found = next(search, aganbuscar2.class);
        assertEquals("2", text(found, R.id._id));
        assertEquals("Linda", text(found, R.id.nome));
        // The search screen is expected to finish itself once it has handed over the result.
        assertTrue(search.isFinishing());
    }

    @Test
    public void searchWithNoMatchSaysNonAtopado() {
        db.close();
        aganbuscar search = TestData.start(aganbuscar.class);
        ((EditText) search.findViewById(R.id.txtbuscar)).setText("Xubida");
        click(search, R.id.btbuscarcodigo);
        aganbuscar2 found = next(search, aganbuscar2.class);
        // With no match the result card still opens, showing "Non Atopado" in the id field and
        // "s/d" as the name.
        assertEquals("Non Atopado", text(found, R.id._id));
        assertEquals("s/d", text(found, R.id.nome));
    }

    /** Opens the camera screen from the card, plays the surface's start and takes a picture. */
    private aganvacasfotografia pictureTaken() {
        aganvacasficha card = card();
        click(card, R.id.fotografia);
        aganvacasfotografia camera = next(card, aganvacasfotografia.class);
        SurfaceView surface = (SurfaceView) camera.findViewById(R.id.surface);
        // The test fires the holder's registered callbacks itself, created and then changed to
        // 640x480, so the camera screen's surface is set up before the shutter button is pressed.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
            callback.surfaceChanged(surface.getHolder(), 0, 640, 480);
        }
        click(camera, R.id.Btfoto);
        // Idling the main looper runs the work posted after the shutter press, so the dialog the
        // callers read is showing by then.
        shadowOf(Looper.getMainLooper()).idle();
        return camera;
    }

    @Test
    public void photoSavedWithSIsNamedAfterTheCow() {
        aganvacasfotografia camera = pictureTaken();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button keeps the picture; idling again lets the save complete before the
        // file is checked.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The file is named after the id of the cow whose card opened the camera, cow 2, inside
        // the fotos folder that TestData.android() creates.
        assertTrue(new File(TestData.DIR + "/fotos/2.jpg").exists());
        assertTrue(camera.isFinishing());
    }

    @Test
    public void photoDiscardedWithNWritesNothing() {
        aganvacasfotografia camera = pictureTaken();
        // The negative button discards the picture: no file is written and the camera screen stays
        // open.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(TestData.DIR + "/fotos/2.jpg").exists());
        assertFalse(camera.isFinishing());
    }

    @Test
    public void cardShowsTheCowsIndices() {
        // Only two index columns are given; the screen is still expected to list nine items, each
        // a label padded with spaces and followed by its value, such as 8.5 after CONCEN. MEDIO:
        // first and 0 after IND. ABORTO: last.
        insert(db, "indices_vacas", "id, concentrado_medio, aborto", "2", "8.5", "0");
        aganvacasficha card = card();
        click(card, R.id.indices);
        aganvacasindices indices = next(card, aganvacasindices.class);
        ListView list = indices.getListView();
        assertEquals(9, list.getCount());
        // These items are plain strings, not the column maps ListviewAdapter shows, so they are
        // read from the adapter directly rather than through cell().
        assertEquals("CONCEN. MEDIO:     8.5", list.getAdapter().getItem(0));
        assertEquals("IND. ABORTO:       0", list.getAdapter().getItem(8));
    }

    @Test
    public void cardShowsTheCowsIncidents() {
        insert(db, "incidencias", "id, data, codigo, descripcion", "1", "01/02/2026", "1", "Coxeira");
        insert(db, "incidencias", "id, data, codigo, descripcion", "2", "03/04/2026", "2", "Mamite");
        aganvacasficha card = card();
        click(card, R.id.incidencias);
        ListView list = list(next(card, aganvacasincidencias.class));
        // Position 1 is expected to show Mamite, the incident inserted with id 2, in its third
        // column.
        assertEquals(2, list.getCount());
        assertEquals("Mamite", cell(list, 1, "COLUMNA_3"));
    }

    @Test
    public void cardShowsProductionUnderItsHeader() {
        // Production row for codigo 2, the cow whose card is opened.
        insert(db, "producion", "codigo, ano, mes, leite, g, p", "2", "2026", "3", "950", "3.9", "3.2");
        aganvacasficha card = card();
        click(card, R.id.lactacion);
        ListView list = list(next(card, aganvacasproduccion.class));
        // Position 0 is a header, ANO in the first column and P in the fifth, and position 1
        // carries this row's milk, 950, in the third column.
        assertEquals(2, list.getCount());
        assertEquals("ANO", cell(list, 0, "COLUMNA_1"));
        assertEquals("P", cell(list, 0, "COLUMNA_5"));
        assertEquals("950", cell(list, 1, "COLUMNA_3"));
    }

    @Test
    public void birthSavedForTheTappedAnimal() {
        insert(db, "Partos", "codigo, nome, dias", "1", "Marela", 5);
        insert(db, "Partos", "codigo, nome, dias", "2", "Linda", 2);
        db.close();
        aganpartos births = TestData.start(aganpartos.class);
        // Position 2 is expected to open Marela, codigo 1, whose code and name the form shows
        // before saving.
        tap(list(births), 2);
        aganpartos2 birth = next(births, aganpartos2.class);
        assertEquals("1", text(birth, R.id.parto_codigo));
        assertEquals("Marela", text(birth, R.id.parto_nome));

        click(birth, R.id.gardarparto);
        // Saving writes one row to MiraFen_sync with the animal's codigo and today's date in
        // dd/MM/yyyy form, as TestData.TODAY formats it.
        assertEquals(Arrays.asList("1|" + TestData.TODAY), rows("MiraFen_sync", "SELECT codigo, data FROM partos"));
        // The saved animal also leaves the pending Partos table, so only codigo 2 remains.
        assertEquals(Arrays.asList("2"), rows("Android", "SELECT codigo FROM Partos"));
        // After saving, the form starts the births list again.
        next(birth, aganpartos.class);
    }

    @Test
    public void dryOffSavedForTheTappedAnimal() {
        insert(db, "Secados", "codigo, nome, data_secado, dias", "1", "Marela", "01/12/2026", 5);
        insert(db, "Secados", "codigo, nome, data_secado, dias", "2", "Linda", "05/12/2026", 2);
        db.close();
        agansecados dryOffs = TestData.start(agansecados.class);
        // In this list Marela is expected at position 1, not 2 as in the births list; the form
        // shows her dry-off date from the row.
        tap(list(dryOffs), 1);
        agansecados2 dryOff = next(dryOffs, agansecados2.class);
        assertEquals("1", text(dryOff, R.id.parto_codigo));
        assertEquals("01/12/2026", text(dryOff, R.id.parto_dataparto));

        click(dryOff, R.id.gardarsecado);
        assertEquals(Arrays.asList("1|" + TestData.TODAY), rows("MiraFen_sync", "SELECT codigo, data FROM secados"));
        // Same pattern as births: a sync row for codigo 1 with today's date, and only codigo 2
        // left pending.
        assertEquals(Arrays.asList("2"), rows("Android", "SELECT codigo FROM Secados"));
        next(dryOff, agansecados.class);
    }

    @Test
    public void treatmentSavedRemovesTheTappedOne() {
        // Treatment 7 belongs to codigo 2, Linda, and treatment 8 to codigo 1.
        insert(db, "tratamento", "id, codigo, data, descripcion", "7", "2", "2026-03-01", "Antibiotico");
        insert(db, "tratamento", "id, codigo, data, descripcion", "8", "1", "2026-01-01", "Vacina");
        db.close();
        agantratamentos treatments = TestData.start(agantratamentos.class);
        // Position 2 is expected to open treatment 7; the form shows the name Linda, which is not
        // in the tratamento table and so comes from the herd rows.
        tap(list(treatments), 2);
        agantratamentos2 treatment = next(treatments, agantratamentos2.class);
        assertEquals("Antibiotico", text(treatment, R.id.tratamentos_descripcion));
        assertEquals("Linda", text(treatment, R.id.tratamentos_nomevaca));

        click(treatment, R.id.gardarconfirmartratamento);
        // Confirming removes the tapped treatment and keeps id 8.
        assertEquals(Arrays.asList("8"), rows("Android", "SELECT id FROM tratamento"));
        next(treatment, agantratamentos.class);
    }

    @Test
    public void diagnosisSavedPositiveOrNegative() {
        insert(db, "proxdiagnosticos", "codigo, nome, fechadiagnostico", "1", "Marela", "2026-01-01");
        insert(db, "proxdiagnosticos", "codigo, nome, fechadiagnostico", "2", "Linda", "2026-02-01");
        db.close();
        agandiagnosticos diagnoses = TestData.start(agandiagnosticos.class);
        // Linda is at position 1 here; after her positive result she leaves the list, so position
        // 0 then holds Marela, who is marked negative.
        tap(list(diagnoses), 1);
        agandiagnosticos2 diagnosis = next(diagnoses, agandiagnosticos2.class);
        assertEquals("2", text(diagnosis, R.id.diagcodigo));
        assertEquals("Linda", text(diagnosis, R.id.nome));
        click(diagnosis, R.id.confirdiagpositivo);

        diagnoses = next(diagnosis, agandiagnosticos.class);
        tap(list(diagnoses), 0);
        click(next(diagnoses, agandiagnosticos2.class), R.id.confirdiagnegativo);
        // Rows appear in save order; resultado is 1 for the positive and 2 for the negative
        // confirmation.
        assertEquals(Arrays.asList("2|" + TestData.TODAY + "|1", "1|" + TestData.TODAY + "|2"),
                rows("MiraFen_sync", "SELECT codigo, data, resultado FROM diagnostico"));
        // Both confirmations remove their animal, leaving the pending table empty.
        assertTrue(rows("Android", "SELECT codigo FROM proxdiagnosticos").isEmpty());
    }

    @Test
    public void heatSavedWithBullAndTechnician() {
        insert(db, "proxinseminacions", "codigo, nome, fechainseminacion", "1", "Marela", "2026-01-01");
        insert(db, "proxinseminacions", "codigo, nome, fechainseminacion", "2", "Linda", "2026-02-01");
        db.close();
        agancelos heats = TestData.start(agancelos.class);
        // Position 2 is expected to open Linda; the bull and technician typed into the form are
        // stored with her codigo and today's date.
        tap(list(heats), 2);
        agancelos2 heat = next(heats, agancelos2.class);
        assertEquals("Linda", text(heat, R.id.nome));
        ((EditText) heat.findViewById(R.id.agancelostoro)).setText("Bravo");
        ((EditText) heat.findViewById(R.id.agancelostecnico)).setText("Xan");

        click(heat, R.id.confirinseminacion);
        assertEquals(Arrays.asList("2|" + TestData.TODAY + "|Bravo|Xan"),
                rows("MiraFen_sync", "SELECT codigo, data, toro, tecnico FROM inseminacions"));
        // Only Marela is still pending after the save.
        assertEquals(Arrays.asList("1"), rows("Android", "SELECT codigo FROM proxinseminacions"));
        next(heat, agancelos.class);
    }

    @Test
    public void heatAndDiagnosisOfAnAnimalMissingFromTheHerdAreSaved() {
        // Codigo 9 is pending in both tables but has no herd row, since the herd holds only 1 and
        // 2.
        insert(db, "proxinseminacions", "codigo, nome, fechainseminacion", "9", "Nova", "2026-01-01");
        insert(db, "proxdiagnosticos", "codigo, nome, fechadiagnostico", "9", "Nova", "2026-01-01");
        db.close();
        agancelos heats = TestData.start(agancelos.class);
        // Position 1 is expected to open Nova; the form still shows codigo 9 although no herd row
        // exists for it.
        tap(list(heats), 1);
        agancelos2 heat = next(heats, agancelos2.class);
        assertEquals("9", text(heat, R.id._id));
        click(heat, R.id.confirinseminacion);
        assertEquals(Arrays.asList("9"), rows("MiraFen_sync", "SELECT codigo FROM inseminacions"));

        agandiagnosticos diagnoses = TestData.start(agandiagnosticos.class);
        // In the diagnoses list the same animal is at position 0, and its positive result is saved
        // with codigo 9 as well.
        tap(list(diagnoses), 0);
        click(next(diagnoses, agandiagnosticos2.class), R.id.confirdiagpositivo);
        assertEquals(Arrays.asList("9"), rows("MiraFen_sync", "SELECT codigo FROM diagnostico"));
    }
}
