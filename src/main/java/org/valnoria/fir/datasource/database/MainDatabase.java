/*
 * Declares the app's Room database, named by DATABASE_NAME, and the data-access objects it hands
 * out. Room supplies the concrete subclass and the bodies of the abstract DAO getters. MIGRATIONS
 * chains the manual upgrade steps by version, so a database at version 4 is walked through every
 * step in turn up to 19. No step starts below 4, so the array offers no path for an older file.
 */
package org.valnoria.fir.datasource.database;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import org.valnoria.fir.datasource.database.changerequest.ChangeRequestDao;
import org.valnoria.fir.datasource.database.dataenums.EnumDao;
import org.valnoria.fir.datasource.database.facility.FacilityDao;
import org.valnoria.fir.datasource.database.feedback.PendingSubmitFeedbackDao;
import org.valnoria.fir.datasource.database.issue.IssueDao;
import org.valnoria.fir.datasource.database.issuetype.IssueTypeDao;
import org.valnoria.fir.datasource.database.issuetype.UnitIssueTypeChecksumDao;
import org.valnoria.fir.datasource.database.migrate.*;
import org.valnoria.fir.datasource.database.pendingattachment.PendingAttachmentDao;
import org.valnoria.fir.datasource.database.user.UserDao;

public abstract class MainDatabase extends RoomDatabase {
  public static final int $stable = 8;
  public static final org.valnoria.fir.datasource.database.MainDatabase.Companion Companion = new org.valnoria.fir.datasource.database.MainDatabase.Companion();
  public static final String DATABASE_NAME = "main.db";

  /**
   * The manual steps up to version 19, each MigrateN going from N - 1 to N; the auto-migrations
   * take it from 19 to 24.
   */
  public static final Migration[] MIGRATIONS = {
      new Migrate5(4, 5), new Migrate6(5, 6), new Migrate7(6, 7), new Migrate8(7, 8), new Migrate9(8, 9),
      new Migrate10(9, 10), new Migrate11(10, 11), new Migrate12(11, 12), new Migrate13(12, 13),
      new Migrate14(13, 14), new Migrate15(14, 15), new Migrate16(15, 16), new Migrate17(16, 17),
      new Migrate18(17, 18), new Migrate19(18, 19)
  };

  /**
   * Each abstract getter is implemented by Room and returns the DAO for one area, such as users,
   * issues, facilities or change requests.
   */
  public abstract UserDao userDao();

  public abstract IssueDao issueDao();

  public abstract IssueTypeDao issueTypeDao();

  public abstract UnitIssueTypeChecksumDao unitIssueTypeChecksumDao();

  public abstract FacilityDao facilityDao();

  public abstract PendingAttachmentDao pendingAttachmentDao();

  public abstract PendingSubmitFeedbackDao pendingSubmitFeedbackDao();

  public abstract ChangeRequestDao changeRequestDao();

  public abstract EnumDao enumDao();

  /**
   * Empty holder reached through the static Companion field; it adds no members.
   */
  public static final class Companion {
  }
}
