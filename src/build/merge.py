#!/usr/bin/env python3
"""Merge BRANCH into the current branch of the repo in the cwd. pom.xml's exclude list merges as
'a file is excluded only if both sides still exclude it'; AndroidManifest.xml, README.md and res/values
files merge as a union of lines. Other conflicts are left for you (exit 1). Then run fixpoint.py to re-exclude
any file that the merge broke.   usage: merge.py BRANCH"""
import re, subprocess, sys
br = sys.argv[1]
def git(*a, check=True):
    return subprocess.run(['git', *a], capture_output=True, text=True, check=check)
r = git('merge', '--no-commit', '--no-ff', br, check=False)
print(r.stdout[-2000:], r.stderr[-2000:])
confl = [l for l in git('diff', '--name-only', '--diff-filter=U').stdout.split('\n') if l]
EX = re.compile(r'(<excludes>)(.*?)(</excludes>)', re.S)
def excl(s): return set(re.findall(r'<exclude>([^<]+)</exclude>', EX.search(s).group(2)))
def blank(s): return EX.sub(lambda m: m.group(1) + '@@EXCLUDES@@' + m.group(3), s)
left = []
for f in confl:
    if f == 'pom.xml':
        vers = [git('show', f':{i}:pom.xml').stdout for i in (1, 2, 3)]
        ours, theirs = excl(vers[1]), excl(vers[2])
        base = excl(vers[0])
        keep = (ours & theirs) | ((ours - base) | (theirs - base))
        import tempfile, os
        tmp = [tempfile.mktemp() for _ in range(3)]
        for t, v in zip(tmp, vers): open(t, 'w').write(blank(v))
        mr = subprocess.run(['git', 'merge-file', '-p', tmp[1], tmp[0], tmp[2]], capture_output=True, text=True)
        body = '\n' + ''.join(f'                  <exclude>{e}</exclude>\n' for e in sorted(keep)) + '                '
        open(f, 'w').write(mr.stdout.replace('@@EXCLUDES@@', body, 1))
        if mr.returncode != 0:
            left.append(f); print('pom.xml: conflict outside the exclude list (markers left in pom.xml)'); continue
        git('add', f)
    elif f.endswith('AndroidManifest.xml') or f == 'README.md' or '/res/values' in f or f.endswith('.gitattributes'):
        vers = [git('show', f':{i}:{f}').stdout for i in (1, 2, 3)]
        import tempfile
        tmp = [tempfile.mktemp() for _ in range(3)]
        for t, v in zip(tmp, vers): open(t, 'w').write(v)
        mr = subprocess.run(['git', 'merge-file', '--union', '-p', tmp[1], tmp[0], tmp[2]], capture_output=True, text=True)
        open(f, 'w').write(mr.stdout); git('add', f)
    elif f.endswith('seed.json'):
        subprocess.run(['python3', 'src/build/jsonmerge.py', f])
    else:
        left.append(f)
if left:
    print('CONFLICTS LEFT:', *left); sys.exit(1)
print('merged (not committed yet): check, run fixpoint.py, then git commit')
