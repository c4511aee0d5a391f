/*
 * Builds, without running it, the SQL statement that creates the GpsData table: an integer primary
 * key Id and four TEXT columns.
 */
package app.database;

public class GpsDataTable {
    public static String createTable() {
        StringBuilder stringBuilder = new StringBuilder().append("CREATE TABLE ");
        return stringBuilder.append("GpsData").append("(").append("Id").append(" INTEGER PRIMARY KEY , ").append("MsgTxt").append(" TEXT, ").append("ReceivedOn").append(" TEXT, ").append("isRead").append(" TEXT, ").append("MsgStatus").append(" TEXT ").append(") ").toString();
    }
}
