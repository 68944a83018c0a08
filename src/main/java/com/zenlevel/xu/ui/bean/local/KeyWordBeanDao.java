package com.zenlevel.xu.ui.bean.local;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 关键词搜索记录的greenDao数据源
 */
 
public class KeyWordBeanDao extends AbstractDao<KeyWordBean, Long> {

    public static final String TABLENAME = "KEY_WORD_BEAN";

    /**
     * Properties of entity KeyWordBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property KeyWord = new Property(0, String.class, "keyWord", false, "KEY_WORD");
        /**
         * createTime doubles as the primary key and maps to the _id ROWID column, so two records
         * with the same createTime cannot both be stored.
         */
        public final static Property CreateTime = new Property(1, long.class, "createTime", true, "_id");
    }

    public KeyWordBeanDao(DaoConfig config) {
        super(config);
    }
    
    public KeyWordBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order must match the Property ordinals and the cursor offsets in readEntity:
        // KEY_WORD at 0, _id at 1.
        db.execSQL("CREATE TABLE " + constraint + "\"KEY_WORD_BEAN\" (" + //
                "\"KEY_WORD\" TEXT," + // 0: keyWord
                "\"_id\" INTEGER PRIMARY KEY NOT NULL );"); // 1: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KEY_WORD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, KeyWordBean entity) {
        stmt.clearBindings();
 
        String keyWord = entity.getKeyWord();
        // A null keyword is left unbound after clearBindings, so the column is stored as NULL.
        if (keyWord != null) {
            stmt.bindString(1, keyWord);
        }
        // The key is always bound, so the row id comes from createTime rather than being assigned
        // by SQLite.
        stmt.bindLong(2, entity.getCreateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, KeyWordBean entity) {
        stmt.clearBindings();
 
        String keyWord = entity.getKeyWord();
        if (keyWord != null) {
            stmt.bindString(1, keyWord);
        }
        stmt.bindLong(2, entity.getCreateTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the second column, hence offset + 1.
        return cursor.getLong(offset + 1);
    }    
 
    /** @inheritdoc */
    @Override
    public KeyWordBean readEntity(Cursor cursor, int offset) {
        // Only the keyword column is checked for NULL, because _id is declared NOT NULL.
        KeyWordBean entity = new KeyWordBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // keyWord
            cursor.getLong(offset + 1) // createTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, KeyWordBean entity, int offset) {
        entity.setKeyWord(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCreateTime(cursor.getLong(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(KeyWordBean entity, long rowId) {
        // The inserted row id is written back into createTime, which is the key.
        entity.setCreateTime(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(KeyWordBean entity) {
        if(entity != null) {
            return entity.getCreateTime();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(KeyWordBean entity) {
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
