/*
 * Drives the billing, crops and margins screens under Robolectric on a freshly built, empty
 * database, adding rows per test before closing the handle and opening screens. Client and
 * supplier tests share one row set and one card check, so the same expectations hold for both
 * tables; lists are read through adapter cells, crop items as plain strings.
 */
package com.Mirafen;

import static com.Mirafen.TestData.cell;
import static com.Mirafen.TestData.click;
import static com.Mirafen.TestData.insert;
import static com.Mirafen.TestData.list;
import static com.Mirafen.TestData.next;
import static com.Mirafen.TestData.tap;
import static com.Mirafen.TestData.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Billing, crops and reports. */
@RunWith(RobolectricTestRunner.class)
public class FacturacionTest {

    /**
     * Inserts need it open; each test closes it, directly or through twoRows(), before starting a
     * screen.
     */
    private SQLiteDatabase db;

    @Before
    public void sync() throws Exception {
        db = TestData.android();
    }

    @Test
    public void menuOpensEachScreen() {
        db.close();
        bfacturacion menu = TestData.start(bfacturacion.class);
        click(menu, R.id.Clientes);
        next(menu, bfacclientes.class);
        click(menu, R.id.Proovedores);
        next(menu, bfactproovedores.class);
        click(menu, R.id.stock);
        next(menu, bfacproductos.class);
        click(menu, R.id.ultimacompra);
        next(menu, bfactpedidos.class);
        click(menu, R.id.ultimavenda);
        next(menu, bfactventas.class);
    }

    /** Checks the card of the second of two rows: its fields, its call and its mail. */
    private static void cardCallsAndMails(Activity card) {
        // Leiteria Sur is the second row twoRows() inserts; the card is expected to show its
        // business name.
        assertEquals("Leiteria Sur", text(card, R.id.cliente_razonsocial));
        click(card, R.id.chamar);
        Intent call = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel://981000002", call.getDataString());
        click(card, R.id.enviarmail);
        Intent mail = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getScheme());
        assertEquals("sur@example.com", mail.getData().getSchemeSpecificPart());
    }

    /**
     * Writes the same two rows into either table and closes the handle, so the client and supplier
     * lists see identical data.
     */
    private void twoRows(String table) {
        insert(db, table, "dni, razon_social, tlf, email", "11A", "Leiteria Norte", "981000001", "norte@example.com");
        insert(db, table, "dni, razon_social, tlf, email", "22B", "Leiteria Sur", "981000002", "sur@example.com");
        db.close();
    }

    @Test
    public void clientTapOpensItsCard() {
        twoRows("cliente");
        bfacclientes clients = TestData.start(bfacclientes.class);
        // Position 2 is expected to open the second row, Leiteria Sur, so the list holds at least
        // one entry besides the two data rows.
        tap(list(clients), 2);
        cardCallsAndMails(next(clients, bfacclientes2.class));
    }

    @Test
    public void supplierTapOpensItsCard() {
        twoRows("proovedores");
        bfactproovedores suppliers = TestData.start(bfactproovedores.class);
        tap(list(suppliers), 2);
        cardCallsAndMails(next(suppliers, bfacproovedores2.class));
    }

    @Test
    public void listWithNoRowsShowsNonHaiDatos() {
        db.close();
        bfacclientes clients = TestData.start(bfacclientes.class);
        // With no rows the placeholder sits at position 0; tapping it opens the card, which
        // finishes at once, and the same holds for suppliers and stock.
        assertEquals("Non hai datos", cell(list(clients), 0, "COLUMNA_2"));
        tap(list(clients), 0);
        assertTrue(next(clients, bfacclientes2.class).isFinishing());
        bfactproovedores suppliers = TestData.start(bfactproovedores.class);
        tap(list(suppliers), 0);
        assertTrue(next(suppliers, bfacproovedores2.class).isFinishing());
        bfacproductos stock = TestData.start(bfacproductos.class);
        tap(list(stock), 0);
        assertTrue(next(stock, bfacproductos2.class).isFinishing());
    }

    @Test
    public void productTapOpensThatProduct() {
        // Price and stock go in as numbers; price 12.5 is expected back on the card as the text
        // "12.5".
        insert(db, "productos", "id, nome, prezo, stock", "P1", "Penso", 12.5, 40);
        insert(db, "productos", "id, nome, prezo, stock", "P2", "Palla", 3, 10);
        db.close();
        bfacproductos stock = TestData.start(bfacproductos.class);
        // Position 2 is expected to open P1, Penso.
        tap(list(stock), 2);
        bfacproductos2 product = next(stock, bfacproductos2.class);
        assertEquals("P1", text(product, R.id.stock_id));
        assertEquals("Penso", text(product, R.id.stock_nome));
        assertEquals("12.5", text(product, R.id.stock_prezo));
    }

    @Test
    public void lastPurchasesAndSalesShowAtMostElevenRows() {
        // Twelve purchases and twelve sales, numbered 1 to 12.
        for (int i = 1; i <= 12; i++) {
            insert(db, "pedidos", "pedido, proovedor, data", "C" + i, "Norte", "01/01/2026");
            insert(db, "ventas", "factura, cliente, data", "V" + i, "Sur", "01/01/2026");
        }
        db.close();
        ListView purchases = list(TestData.start(bfactpedidos.class));
        assertEquals(12, purchases.getCount());
        // Each list holds twelve entries with C11 at the last position, 11, so C12, the twelfth
        // row inserted, is not expected there; sales follow the same rule.
        assertEquals("C11", cell(purchases, 11, "COLUMNA_1"));
        ListView sales = list(TestData.start(bfactventas.class));
        assertEquals(12, sales.getCount());
        assertEquals("V11", cell(sales, 11, "COLUMNA_1"));
    }

    @Test
    public void cropTapShowsThatCrop() {
        insert(db, "cultivos", "codigocultivo, descripcion, hectareas", "M1", "Millo", "4");
        insert(db, "cultivos", "codigocultivo, descripcion, hectareas", "H2", "Herba", "6");
        db.close();
        ccultivos crops = TestData.start(ccultivos.class);
        // Crop items are plain strings of the code and description joined by a space; item 1 is
        // expected to be H2 Herba.
        assertEquals("H2 Herba", crops.getListView().getAdapter().getItem(1));
        tap(crops.getListView(), 1);
        ccultivos2 crop = next(crops, ccultivos2.class);
        assertEquals("H2", text(crop, R.id.codigocultivo));
        assertEquals("Herba", text(crop, R.id.descripcion));
        assertEquals("6", text(crop, R.id.hectareas));
    }

    @Test
    public void cropsModuleRowOpensNothing() {
        db.close();
        ccultivos crops = TestData.start(ccultivos.class);
        // With no crops, item 0 is the notice that the module is not yet available, and tapping it
        // starts no screen.
        assertEquals("Módulo ainda non dispoñible", crops.getListView().getAdapter().getItem(0));
        tap(crops.getListView(), 0);
        assertNull(shadowOf(crops).getNextStartedActivity());
    }

    @Test
    public void marginsGoOnAYearAtATimeAndWrapToTheFirst() {
        insert(db, "marxes", "ano, Beneficio", "2024", 100);
        insert(db, "marxes", "ano, Beneficio", "2025", 200);
        db.close();
        dinformes reports = TestData.start(dinformes.class);
        click(reports, R.id.informesMarxes);
        dinformesmarxes margins = next(reports, dinformesmarxes.class);
        // The first margin shown is 2024 with its Beneficio, 100; each press of seguinte moves to
        // the next year, and the press after 2025, the last, wraps back to 2024.
        assertEquals("2024", text(margins, R.id.ano));
        assertEquals("100", text(margins, R.id.beneficio));
        click(margins, R.id.seguinte);
        assertEquals("2025", text(margins, R.id.ano));
        click(margins, R.id.seguinte);
        assertEquals("2024", text(margins, R.id.ano));
    }
}
