/*
 * Keeps issue-creation state that several screens share: permission request codes, chosen contact
 * chips, picked image locations and a selected facility id. Each lives in a private
 * MutableLiveData written only here and exposed read-only through a pass-through map. The facility
 * id instead feeds a switchMap that loads the facility from the repository.
 */
package org.valnoria.fir.ux.issues.create

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import javax.inject.Inject

import org.valnoria.fir.datasource.database.facility.Facility
import org.valnoria.fir.datasource.repository.facility.FacilityRepository
import org.valnoria.fir.ux.issues.create.data.ContactChip
import org.valnoria.fir.ux.issues.create.data.SelectedImage
import org.valnoria.fir.viewmodel.BaseViewModel
import org.valnoria.mobile.livedata.AbsentLiveData

class SharedIssueViewModel @Inject constructor(
    facilityRepository: FacilityRepository
) : BaseViewModel() {


    // Permission Grant
    private val permissionGrantMutator = MutableLiveData<Int>()
    val permissionGrantLiveData: LiveData<Int> = Transformations.map(permissionGrantMutator) { it }


    // Contacts
    private val selectedContactMutator = MutableLiveData<List<ContactChip>>()
    val selectedContactsLiveData: LiveData<List<ContactChip>> = Transformations.map(selectedContactMutator) { it }

    fun currentContactEmails(): List<String> = (selectedContactMutator.value?.map { it.email }) ?: emptyList()

    fun setSelectedContacts(chips: Collection<ContactChip>) {
        this.selectedContactMutator.value = chips.toList()
    }

    fun removeSelectedContact(chip: ContactChip) {
        // Removes every chip equal to the argument, treating a never-set list as empty.
        selectedContactMutator.value = (selectedContactMutator.value ?: listOf()).filter { it != chip }
    }


    // Photos
    private val selectedImageMutator = MutableLiveData<List<SelectedImage>>()
    val selectedImageLiveData: LiveData<List<SelectedImage>> = Transformations.map(selectedImageMutator) { it }

    fun currentSelectedImageUris(): List<String> = selectedImageMutator.value?.map { it.location } ?: emptyList()

    fun addSelectedImage(location: String) {
        // Builds a new list rather than mutating, so observers receive a fresh value.
        selectedImageMutator.value = (selectedImageMutator.value ?: listOf()) + listOf(SelectedImage(location))
    }

    fun removeSelectedImage(image: SelectedImage) {
        selectedImageMutator.value = (selectedImageMutator.value ?: listOf()).filter { it != image }
    }


    // Map
    private val mapStructureNumberMutator = MutableLiveData<String>()
    val mapFacilityLiveData: LiveData<Facility> = Transformations.switchMap(mapStructureNumberMutator) {
        // A null id yields an absent source instead of a repository lookup.
        if (it == null) AbsentLiveData.create() else facilityRepository.findFacilityById(it)
    }

    fun setSelectedFacility(id: String) {
        // Skipping an unchanged id keeps the switchMap from re-querying the same facility.
        if (mapStructureNumberMutator.value != id) {
            mapStructureNumberMutator.value = id
        }
    }

    fun currentSelectedStructureNumber(): String? {
        return mapStructureNumberMutator.value
    }


    // permission
    fun permissionGranted(requestCode: Int) {
        // postValue lets this run off the main thread. Delivery is deferred, and rapid posts may
        // collapse to the last code.
        permissionGrantMutator.postValue(requestCode)
    }
}
