/*
 * Maps MotorHistoryBean entities to the MOTOR_HISTORY_BEAN SQLite table for greenDAO's
 * AbstractDao, with createTime serving as the row key in the _id column. Properties, createTable,
 * bindValues and readEntity all use the same column order: _id, TYPE, TYPE_ID, TYPE_TEXT. Writes
 * bind the fields into statement parameters one to four, and reads take them from cursor positions
 * offset to offset plus three. After an insert, the row id is written back into createTime.
 */
package com.zenlevel.xu.ui.bean.local;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class MotorHistoryBeanDao extends AbstractDao<MotorHistoryBean, Long> {

    public static final String TABLENAME = "MOTOR_HISTORY_BEAN";

    /**
     * Properties of entity MotorHistoryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark createTime as the primary key property; each ordinal
         * must match the cursor offset used in readEntity.
         */
        public final static Property CreateTime = new Property(0, long.class, "createTime", true, "_id");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property TypeId = new Property(2, int.class, "typeId", false, "TYPE_ID");
        public final static Property TypeText = new Property(3, String.class, "typeText", false, "TYPE_TEXT");
    }

    public MotorHistoryBeanDao(DaoConfig config) {
        super(config);
    }
    
    public MotorHistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is declared INTEGER PRIMARY KEY, so SQLite uses it as the row id. TYPE and TYPE_ID
        // are NOT NULL because they hold primitive ints, while TYPE_TEXT may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MOTOR_HISTORY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: createTime
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"TYPE_ID\" INTEGER NOT NULL ," + // 2: typeId
                "\"TYPE_TEXT\" TEXT);"); // 3: typeText
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MOTOR_HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MotorHistoryBean entity) {
        // Clearing first drops any value bound for an earlier entity, so when typeText is null,
        // parameter 4 stays unbound and is written as NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getCreateTime());
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getTypeId());
        
        String typeText = entity.getTypeText();
        if (typeText != null) {
            stmt.bindString(4, typeText);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MotorHistoryBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getCreateTime());
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getTypeId());
        
        String typeText = entity.getTypeText();
        if (typeText != null) {
            stmt.bindString(4, typeText);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column, so it is read at the offset itself.
        return cursor.getLong(offset + 0);
    }    
 
    /** @inheritdoc */
    @Override
    public MotorHistoryBean readEntity(Cursor cursor, int offset) {
        // A NULL TYPE_TEXT is read back as null instead of through getString; the other three
        // columns are NOT NULL, so they are read directly.
        MotorHistoryBean entity = new MotorHistoryBean( //
            cursor.getLong(offset + 0), // createTime
            cursor.getInt(offset + 1), // type
            cursor.getInt(offset + 2), // typeId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // typeText
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MotorHistoryBean entity, int offset) {
        entity.setCreateTime(cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setTypeId(cursor.getInt(offset + 2));
        entity.setTypeText(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MotorHistoryBean entity, long rowId) {
        // Since _id is the row id and createTime is a primitive that is always bound, rowId equals
        // the createTime that was inserted; storing it keeps the entity in step with the table.
        entity.setCreateTime(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MotorHistoryBean entity) {
        // Returns null only for a null entity; any real entity yields its createTime, even when
        // that is 0.
        if(entity != null) {
            return entity.getCreateTime();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MotorHistoryBean entity) {
        // The database uses ROWID as key, but there is an explicit key property defined. If you think
        // the database should generate the ID, remove the property 'createTime'. If the
        // property 'createTime' is set from outside in Java, make the ROWID optional by using
        // "INTEGER PRIMARY KEY" (instead of "INTEGER PRIMARY KEY NOT NULL").
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
