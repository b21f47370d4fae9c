/*
 * Implements UserDao over a RoomDatabase. The constructor builds one insertion adapter that binds
 * a UserBean's six fields into an INSERT OR REPLACE statement. saveUserBean runs that adapter
 * inside a transaction when its Completable is subscribed. getUserBean wraps a one-row SELECT in a
 * Flowable that Room re-runs whenever the userbean table changes. Neither method touches the
 * database until subscription, so the subscriber's scheduler picks the thread.
 */
package com.telravo.common.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telravo.auth.bean.UserBean;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  // Reused for every save; its parameters are bound by position 1 to 6, so the column list in
  // createQuery and the order in bind must stay in step.
  private final EntityInsertionAdapter<UserBean> __insertionAdapterOfUserBean;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserBean = new EntityInsertionAdapter<UserBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `UserBean` (`uid`,`phone`,`picture`,`nickname`,`level`,`is_smrz`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserBean value) {
        // uid and is_smrz are bound with no null check, while each string column binds SQL NULL
        // when its getter returns null, so a missing value is stored as NULL.
        stmt.bindLong(1, value.getUid());
        if (value.getPhone() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhone());
        }
        if (value.getPicture() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPicture());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNickname());
        }
        if (value.getLevel() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLevel());
        }
        stmt.bindLong(6, value.getIs_smrz());
      }
    };
  }

  @Override
  public Completable saveUserBean(final UserBean userBean) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The transaction makes the insert atomic: if insert throws, setTransactionSuccessful is
        // never reached, endTransaction in finally rolls back, and the Completable reports the
        // exception as an error.
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserBean.insert(userBean);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        // fromCallable ignores the returned value, so null only marks completion.
        return null;
      }
    });
  }

  @Override
  public Flowable<UserBean> getUserBean() {
    final String _sql = "SELECT * FROM userbean limit 1";
    // The query takes no bind arguments, hence 0; the statement is acquired once per getUserBean
    // call and shared by every re-run of the callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs the read outside a transaction; the table-name array tells Room which table
    // invalidations trigger a re-query.
    return RxRoom.createFlowable(__db, false, new String[]{"userbean"}, new Callable<UserBean>() {
      @Override
      public UserBean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name on each run, so a missing column throws instead of
          // reading the wrong slot.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfIsSmrz = CursorUtil.getColumnIndexOrThrow(_cursor, "is_smrz");
          final UserBean _result;
          // Only the first row is read; on an empty table the callable returns null, and RxRoom's
          // Flowable emits nothing for that run.
          if(_cursor.moveToFirst()) {
            _result = new UserBean();
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            _result.setUid(_tmpUid);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            _result.setPhone(_tmpPhone);
            final String _tmpPicture;
            _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
            _result.setPicture(_tmpPicture);
            final String _tmpNickname;
            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            _result.setNickname(_tmpNickname);
            final String _tmpLevel;
            _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
            _result.setLevel(_tmpLevel);
            final int _tmpIs_smrz;
            _tmpIs_smrz = _cursor.getInt(_cursorIndexOfIsSmrz);
            _result.setIs_smrz(_tmpIs_smrz);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor on every path, including when a column lookup
          // throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back to the pool only when this callable is collected, because
        // every re-query needs it alive.
        _statement.release();
      }
    });
  }
}
