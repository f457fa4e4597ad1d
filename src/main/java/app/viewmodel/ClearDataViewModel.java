/*
 * A ViewModel that runs the repository DAO's clear statement as soon as it is constructed. It
 * exposes LiveData streams for state, events and loading. Each public stream is the same object as
 * its mutable backing field, and dataCleared shares the loading instance.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.dao.SchoolStudentRepository;
import app.database.queries.SchoolDao;
import app.events.EventLiveData;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ClearDataViewModel extends ViewModel {
    public final EventLiveData _mutableEvent;
    public final EventLiveData _mutableLoading;
    public final EventLiveData _mutableState;
    public final EventLiveData event;
    public final EventLiveData loading;
    public final EventLiveData dataCleared;
    public final EventLiveData state;

    public ClearDataViewModel(SchoolStudentRepository schoolsDAOStudentRepository) {
        EventLiveData stateLiveData = new EventLiveData();
        this._mutableState = stateLiveData;
        this.state = stateLiveData;
        EventLiveData eventLiveData = new EventLiveData();
        this._mutableEvent = eventLiveData;
        this.event = eventLiveData;
        EventLiveData loadingLiveData = new EventLiveData();
        this._mutableLoading = loadingLiveData;
        this.loading = loadingLiveData;
        // dataCleared and loading are one LiveData, so any value posted as loading also reaches
        // dataCleared observers.
        this.dataCleared = loadingLiveData;
        // runs the DAO's clear statement inside a transaction
        SchoolDao dao = (SchoolDao) schoolsDAOStudentRepository.dao;
        RoomDatabase database = dao.database;
        // Room rejects this call on the main thread unless main-thread queries are enabled, so
        // construction has to happen off the main thread.
        database.assertNotMainThread();
        SharedSQLiteStatement clearStatement = dao.clearStatement;
        // The outer finally returns the shared statement even when the transaction throws, so it
        // stays reusable.
        SupportSQLiteStatement statement = clearStatement.acquire();
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            clearStatement.release(statement);
        }
    }
}
