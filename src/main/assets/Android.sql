-- Schema of /sdcard/MiraFen/Android, the file that MiraFen PC writes: the tables and columns that
-- the screens read. Statements end with a semicolon.
CREATE TABLE Gando (_id VARCHAR, crotal VARCHAR, nome VARCHAR, data_nacemento VARCHAR, data_inseminacion VARCHAR, data_parto VARCHAR, prox_parto VARCHAR, produccion VARCHAR, num_partos VARCHAR, observacions VARCHAR);
CREATE TABLE indices_vacas (id VARCHAR, concentrado_medio VARCHAR, concentrado_vaca VARCHAR, produccion_media VARCHAR, produccion_vaca VARCHAR, celulas_medias VARCHAR, celulas_vaca VARCHAR, fecundidade VARCHAR, prolificidade VARCHAR, aborto VARCHAR);
CREATE TABLE incidencias (id VARCHAR, data VARCHAR, codigo VARCHAR, descripcion VARCHAR);
CREATE TABLE producion (codigo VARCHAR, ano VARCHAR, mes VARCHAR, leite VARCHAR, g VARCHAR, p VARCHAR);
CREATE TABLE Partos (codigo VARCHAR, nome VARCHAR, data_nacemento VARCHAR, data_inseminacion VARCHAR, data_parto VARCHAR, num_partos VARCHAR, toro VARCHAR, dias_gestacion VARCHAR, dias INTEGER);
CREATE TABLE Secados (codigo VARCHAR, nome VARCHAR, data_nacemento VARCHAR, data_inseminacion VARCHAR, data_secado VARCHAR, num_partos VARCHAR, toro VARCHAR, dias_gestacion VARCHAR, dias INTEGER);
CREATE TABLE tratamento (id VARCHAR, codigo VARCHAR, data VARCHAR, descripcion VARCHAR, hora VARCHAR, coste VARCHAR);
CREATE TABLE proxdiagnosticos (codigo VARCHAR, nome VARCHAR, fechadiagnostico VARCHAR);
CREATE TABLE proxinseminacions (codigo VARCHAR, nome VARCHAR, fechainseminacion VARCHAR);
CREATE TABLE cliente (dni VARCHAR, razon_social VARCHAR, nome VARCHAR, apelidos VARCHAR, direccion VARCHAR, tlf VARCHAR, tlf2 VARCHAR, web VARCHAR, email VARCHAR, contacto VARCHAR);
CREATE TABLE proovedores (dni VARCHAR, razon_social VARCHAR, nome VARCHAR, apelidos VARCHAR, direccion VARCHAR, tlf VARCHAR, tlf2 VARCHAR, web VARCHAR, email VARCHAR, contacto VARCHAR);
CREATE TABLE productos (id VARCHAR, nome VARCHAR, prezo FLOAT, stock FLOAT, ive FLOAT, conta VARCHAR, observacions VARCHAR);
CREATE TABLE pedidos (pedido VARCHAR, pedido_proovedor VARCHAR, data VARCHAR, proovedor VARCHAR, ive FLOAT, subtotal FLOAT, total FLOAT, facturado VARCHAR, retencion VARCHAR);
CREATE TABLE ventas (factura VARCHAR, data VARCHAR, cliente VARCHAR, ive FLOAT, subtotal FLOAT, total FLOAT, cobrado VARCHAR, retencion VARCHAR);
CREATE TABLE cultivos (codigocultivo VARCHAR, descripcion VARCHAR, hectareas VARCHAR, ubicacion VARCHAR, datacultivo VARCHAR, datarecolecion VARCHAR, producion VARCHAR, estado VARCHAR, costeunitario VARCHAR, total VARCHAR);
CREATE TABLE marxes (ano VARCHAR, VentaLeite FLOAT, VentaGando FLOAT, Subvencions FLOAT, OutrosIngresos FLOAT, CosteAlimentacion FLOAT, CosteConcentrado FLOAT, CosteMezclas FLOAT, CosteForraxes FLOAT, CosteVeterinarios FLOAT, CosteSemillas FLOAT, CosteSuministros FLOAT, CosteManObra FLOAT, CosteSeguridadesocial FLOAT, CosteFinanceiro FLOAT, CosteTributos FLOAT, CosteArrendamentos FLOAT, CosteReparacions FLOAT, CosteCarburante FLOAT, CosteOutrosGastos FLOAT, CosteAmortizacions FLOAT, Beneficio FLOAT);
