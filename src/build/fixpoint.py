#!/usr/bin/env python3
"""Compile (optionally first taking the files under the --try prefixes out of the exclude list); add every first-commit file with an error to the pom's exclude list; repeat until the build compiles.
usage: fixpoint.py [repo] [maxrounds] [--try PATH_PREFIX...]   (a helper, not part of the build)"""
import re, subprocess, sys, os
args = sys.argv[1:]
tries = args[args.index('--try') + 1:] if '--try' in args else []
args = args[:args.index('--try')] if '--try' in args else args
root = args[0] if args else '.'
rounds = int(args[1]) if len(args) > 1 else 30
pom = os.path.join(root, 'pom.xml')
def read():
    p = open(pom).read()
    return p, re.findall(r'<exclude>([^<]+)</exclude>', p)
def write(ex):
    p = open(pom).read()
    a = p.index('<excludes>') + len('<excludes>'); b = p.index('</excludes>')
    body = '\n' + ''.join(f'                  <exclude>{e}</exclude>\n' for e in sorted(set(ex))) + '                '
    open(pom, 'w').write(p[:a] + body + p[b:])
pat = re.compile(r'(?:file://)?%s/target/build-src/([^:\s\[]+\.(?:kt|java))' % re.escape(os.path.abspath(root)))
stubpat = re.compile(r'(?:file://)?%s/(stubs/[^:\s\[]+\.(?:kt|java))' % re.escape(os.path.abspath(root)))
if tries:
    _, ex = read()
    keep = [e for e in ex if not any(e.startswith(t) for t in tries)]
    print(f'trying {len(ex) - len(keep)} files', flush=True)
    write(keep)
for r in range(rounds):
    out = subprocess.run(['mvn', '-q', '-B', '-o', 'compile'], cwd=root, capture_output=True, text=True).stdout
    os.makedirs(os.path.join(root, 'target'), exist_ok=True)
    open(os.path.join(root, 'target', 'fixpoint-last.log'), 'w').write(out)
    bad = set()
    for line in out.split('\n'):
        if 'ERROR' not in line and not line.startswith('e:'): continue
        m = pat.search(line)
        if m: bad.add(m.group(1))
        s = stubpat.search(line)
        if s: print('STUB ERROR:', line[:300])
    _, ex = read()
    print(f'round {r}: {len(bad)} files with errors, {len(ex)} excluded', flush=True)
    if not bad:
        if 'BUILD FAILURE' in out or '[ERROR]' in out:
            print(out[-3000:]); sys.exit(1)
        break
    write(ex + sorted(bad))
