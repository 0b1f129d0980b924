#!/usr/bin/env python3
# Helper for developers: adds <activity>/<service>/<receiver> lines to the manifest's application,
# under a lock. Usage: build/add-manifest.py '<activity android:name="com.garroria.ui.X" />' ...
import sys, fcntl
p = 'src/main/AndroidManifest.xml'
with open(p + '.lock', 'w') as lock:
    fcntl.flock(lock, fcntl.LOCK_EX)
    s = open(p).read()
    for line in sys.argv[1:]:
        if line.strip() in s:
            continue
        s = s.replace('    </application>', '        %s\n    </application>' % line.strip(), 1)
    open(p, 'w').write(s)
