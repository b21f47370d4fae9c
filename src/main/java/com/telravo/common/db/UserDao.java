/*
 * Declares the Room operations on the UserBean table: an insert that replaces on conflict,
 * returned as a Completable, and a Flowable read of at most one row.
 */
package com.telravo.common.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.telravo.auth.bean.UserBean;

import io.reactivex.Completable;
import io.reactivex.Flowable;

@Dao
public interface UserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable saveUserBean(UserBean userBean);

    @Query("SELECT * FROM userbean limit 1")
    Flowable<UserBean> getUserBean();
}
