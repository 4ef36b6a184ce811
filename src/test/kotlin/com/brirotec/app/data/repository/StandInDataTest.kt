/*
 * Points StandInBackend at a new temporary folder before each test and restores the folder it held
 * before afterwards. Subclasses write response files into data without affecting other tests.
 */
package com.brirotec.app.data.repository

import com.brirotec.standin.backend.StandInBackend
import java.nio.file.Files
import org.junit.After
import org.junit.Before

/** Repository tests against the backend stand-in, which serves a fresh data folder during each test. */
abstract class StandInDataTest {

    protected val data = Files.createTempDirectory("standin").toFile()
    private val defaultData = StandInBackend.dataDir

    @Before
    fun startStandIn() {
        StandInBackend.dataDir = data
        StandInBackend.start()
        StandInBackend.reset()
    }

    @After
    fun giveDataBack() {
        StandInBackend.dataDir = defaultData
    }
}
