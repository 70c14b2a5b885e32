/*
 * Maps NatureHistoryModel objects to rows of NATURE_HISTORY_MODEL for greenDAO. The Properties
 * ordinals set the column order. bindValues writes an entity's fields to statement slots 1 to 6,
 * and readEntity reads them back from cursor columns offset+0 to offset+5. The row id is the key:
 * an entity inserted without one gets the new row id written back. DaoMaster calls createTable and
 * dropTable when it builds or rebuilds the schema.
 */
package com.torreza.app.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.torreza.app.model.NatureHistoryModel;

/**
 * DAO for table "NATURE_HISTORY_MODEL".
 */
public class NatureHistoryModelDao extends AbstractDao<NatureHistoryModel, Long> {

    public static final String TABLENAME = "NATURE_HISTORY_MODEL";

    /**
     * Properties of entity NatureHistoryModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 5 must match the column order in createTable, the bind slot minus one in
         * bindValues, and the cursor offset in readEntity. All three must change together.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property Image = new Property(3, String.class, "image", false, "IMAGE");
        public final static Property Text = new Property(4, String.class, "text", false, "TEXT");
        /**
         * Time is a primitive long, which matches its NOT NULL column. It is bound and read
         * without the null checks the other fields get.
         */
        public final static Property Time = new Property(5, long.class, "time", false, "TIME");
    }


    public NatureHistoryModelDao(DaoConfig config) {
        super(config);
    }

    public NatureHistoryModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is false, the statement has no guard and fails if the table already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"NATURE_HISTORY_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"TYPE\" TEXT," + // 2: type
                "\"IMAGE\" TEXT," + // 3: image
                "\"TEXT\" TEXT," + // 4: text
                "\"TIME\" INTEGER NOT NULL );"); // 5: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NATURE_HISTORY_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NatureHistoryModel entity) {
        // The statement may be reused. A null field is skipped below, so without clearing first it
        // would keep the previous entity's value instead of being NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so on insert the INTEGER PRIMARY KEY AUTOINCREMENT column
        // takes the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }

        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(4, image);
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(5, text);
        }
        // There is no null check because time is primitive. A value of 0 is stored as 0, not as
        // NULL.
        stmt.bindLong(6, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NatureHistoryModel entity) {
        // Does the same binding as the DatabaseStatement overload, but for the Android statement
        // type. The two must stay in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }

        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(4, image);
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(5, text);
        }
        stmt.bindLong(6, entity.getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset+0, where offset is the position of this entity's first column
        // in the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public NatureHistoryModel readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order: id, title, type, image, text, time. Each nullable
        // column is checked with isNull first, so a NULL becomes null rather than a default value.
        NatureHistoryModel entity = new NatureHistoryModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // image
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // text
            cursor.getLong(offset + 5) // time
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NatureHistoryModel entity, int offset) {
        // Refills an existing entity in place, using the same column order and null handling as
        // the constructing readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setText(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTime(cursor.getLong(offset + 5));
     }

    @Override
    protected final Long updateKeyAfterInsert(NatureHistoryModel entity, long rowId) {
        // After insert, the generated row id is written back into the entity so that later updates
        // or deletes of the same object find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NatureHistoryModel entity) {
        // A null entity yields a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NatureHistoryModel entity) {
        // True once the entity has an id, for example after updateKeyAfterInsert has set it.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update() on this entity type, with rows matched by their id.
        return true;
    }

}
