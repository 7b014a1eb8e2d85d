package org.valnoria.fir.datasource.database;

import androidx.room.RoomDatabase;

import org.valnoria.fir.datasource.database.changerequest.ChangeRequestDao;
import org.valnoria.fir.datasource.database.dataenums.EnumDao;
import org.valnoria.fir.datasource.database.facility.FacilityDao;
import org.valnoria.fir.datasource.database.feedback.PendingSubmitFeedbackDao;
import org.valnoria.fir.datasource.database.issue.IssueDao;
import org.valnoria.fir.datasource.database.issuetype.IssueTypeDao;
import org.valnoria.fir.datasource.database.issuetype.UnitIssueTypeChecksumDao;
import org.valnoria.fir.datasource.database.pendingattachment.PendingAttachmentDao;
import org.valnoria.fir.datasource.database.user.UserDao;

/**
 * Room database. Room implements each abstract DAO getter. The schema moves between versions
 * through the numbered migration classes, whose SQL must match the entities exactly.
 */
public abstract class MainDatabase extends RoomDatabase {
  public static final int $stable = 8;
  public static final org.valnoria.fir.datasource.database.MainDatabase.Companion Companion = new org.valnoria.fir.datasource.database.MainDatabase.Companion();
  /**
   * Renaming this opens a new, empty database file and leaves existing user data in the old one.
   */
  public static final String DATABASE_NAME = "main.db";

  public abstract UserDao userDao();

  public abstract IssueDao issueDao();

  public abstract IssueTypeDao issueTypeDao();

  public abstract UnitIssueTypeChecksumDao unitIssueTypeChecksumDao();

  public abstract FacilityDao facilityDao();

  public abstract PendingAttachmentDao pendingAttachmentDao();

  public abstract PendingSubmitFeedbackDao pendingSubmitFeedbackDao();

  public abstract ChangeRequestDao changeRequestDao();

  public abstract EnumDao enumDao();

  public static final class Companion {
  }
}
