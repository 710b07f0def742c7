package com.velnono.tourists.ui.elvalio

import app.binding3.ActivityDialogCompletePersonalInfoBinding
import app.binding3.ActivityGrabRentersBinding
import app.binding3.FragmentGrabRentersBinding
import app.binding3.FragmentGrabbedRentersBinding
import app.binding3.JoinUsBinding
import com.velnono.base.greendao.Area
import com.velnono.base.widget.TakePhotoChoiceDialog
import com.velnono.tourists.ui.clues.AreaSelectorDialog
import java.io.File

// The online-viewing pages name their bindings' views by role; these join those names to the binding fields.
internal val ActivityGrabRentersBinding.tagsLayout get() = llTags
internal val ActivityGrabRentersBinding.tab1Text get() = tvTab1
internal val ActivityGrabRentersBinding.tab1Indicator get() = vTab1
internal val ActivityGrabRentersBinding.tab2Text get() = tvTab2
internal val ActivityGrabRentersBinding.tab2Indicator get() = vTab2
internal val FragmentGrabRentersBinding.rentersList get() = rvRenters
internal val FragmentGrabbedRentersBinding.rentersList get() = rvRenters
internal val JoinUsBinding.etNickname get() = editNickname
internal val ActivityDialogCompletePersonalInfoBinding.ivAvatar get() = avatarView

/** The picked photos' listener, set the way these pages write it. */
internal fun TakePhotoChoiceDialog.setOnFilesSelected(action: (List<File>) -> Unit) { onFilesSelected = action }

/** The business-area picker's result listener, set the way the join page writes it. */
internal fun AreaSelectorDialog.setOnConfirm(action: (List<Area>?, AreaSelectorDialog.LocationResult?) -> Unit) { onConfirm = action }
