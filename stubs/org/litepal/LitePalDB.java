// Stand-in for LitePal 3.x (org.litepal): names a database other than the one litepal.xml describes,
// for LitePal.use(...).
package org.litepal;

import java.util.ArrayList;
import java.util.List;

public class LitePalDB {
    private final String dbName;
    private final int version;
    private final List<String> classNames = new ArrayList<>();

    public LitePalDB(String dbName, int version) {
        this.dbName = dbName;
        this.version = version;
    }

    public String getDbName() {
        return dbName;
    }

    public int getVersion() {
        return version;
    }

    /** Model classes whose tables are made when the database opens. */
    public List<String> getClassNames() {
        return classNames;
    }
}
